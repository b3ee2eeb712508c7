package n.b.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.junit.Test;

public class GuardedArrayListTest {
    static final List<String> ITEMS = List.of("a", "b", "c", "d");

    static final List<Function<List<String>, Object>> MUTATORS = List.of(
            l -> l.add("x"),
            l -> { l.add(1, "x"); return null; },
            l -> l.addAll(List.of("x", "y")),
            l -> l.addAll(List.of()),
            l -> l.addAll(2, List.of("x")),
            l -> l.set(0, "x"),
            l -> l.remove(1),
            l -> l.remove("c"),
            l -> l.removeAll(List.of("a", "d")),
            l -> l.retainAll(List.of("b")),
            l -> { l.clear(); return null; },
            l -> { l.subList(1, 3).clear(); return null; });

    static class Counting extends GuardedArrayList<String> {
        int calls;
        boolean refuse;

        Counting(boolean refuse) {
            super(ITEMS.size());
            addAll(ITEMS);
            calls = 0;
            this.refuse = refuse;
        }

        @Override
        public void checkModifiable() {
            calls++;
            if (refuse) {
                throw new IllegalStateException();
            }
        }
    }

    @Test
    public void refusedChangeLeavesListUntouched() {
        for (Function<List<String>, Object> mutator : MUTATORS) {
            Counting list = new Counting(true);
            assertThrows(IllegalStateException.class, () -> mutator.apply(list));
            assertEquals(ITEMS, list);
        }
    }

    @Test
    public void allowedChangeActsAsArrayList() {
        for (Function<List<String>, Object> mutator : MUTATORS) {
            Counting list = new Counting(false);
            List<String> plain = new ArrayList<>(ITEMS);
            assertEquals(mutator.apply(plain), mutator.apply(list));
            assertEquals(plain, list);
            assertEquals(1, list.calls);
        }
    }
}
