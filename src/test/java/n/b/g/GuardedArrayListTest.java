/*
 * Checks that each list mutator of GuardedArrayList calls checkModifiable before it changes
 * anything. Each mutator gets a fresh Counting list that first refuses, and the list must still
 * equal ITEMS. It then allows, and must end up equal to a plain ArrayList given the same mutator.
 */
package n.b.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;

public class GuardedArrayListTest {
    static final List<String> ITEMS = List.of("b", "a", "d", "c");

    static final List<Consumer<List<String>>> MUTATORS = List.of(
            l -> l.add("x"),
            l -> l.add(1, "x"),
            l -> l.addAll(List.of("x", "y")),
            l -> l.addAll(List.of()),
            l -> l.addAll(2, List.of("x")),
            l -> l.set(0, "x"),
            l -> l.remove(1),
            l -> l.remove("c"),
            l -> l.removeAll(List.of("a", "d")),
            l -> l.retainAll(List.of("b")),
            l -> l.clear(),
            l -> l.subList(1, 3).clear(),
            l -> l.removeIf("b"::equals),
            l -> l.replaceAll(String::toUpperCase),
            l -> l.sort(null));

    static class Counting extends GuardedArrayList<String> {
        int calls;
        boolean refuse;

        Counting() {
            super(ITEMS.size());
            addAll(ITEMS);
            // The count is reset after the setup addAll, so only checks from the mutator under
            // test are counted.
            calls = 0;
            refuse = true;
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
    public void mutatorsCheckBeforeChange() {
        for (Consumer<List<String>> mutator : MUTATORS) {
            Counting list = new Counting();
            assertThrows(IllegalStateException.class, () -> mutator.accept(list));
            assertEquals(ITEMS, list);
            list.refuse = false;
            List<String> plain = new ArrayList<>(ITEMS);
            mutator.accept(plain);
            mutator.accept(list);
            assertEquals(plain, list);
            // One refused call plus one allowed call gives 2, so each mutator call checks exactly
            // once.
            assertEquals(2, list.calls);
        }
    }
}
