/*
 * Puts the command-line arguments into the list, then freezes it so checkModifiable throws. A
 * later add is refused, its message is printed, and the list is printed with only the arguments.
 */
import java.util.List;
import n.b.g.GuardedArrayList;

public class FreezableList extends GuardedArrayList<String> {
    private boolean frozen;

    FreezableList() {
        super(10);
    }

    @Override
    public void checkModifiable() {
        if (frozen) {
            throw new UnsupportedOperationException("the list is frozen");
        }
    }

    public static void main(String[] args) {
        var list = new FreezableList();
        list.addAll(List.of(args));
        list.frozen = true;
        try {
            list.add("more");
        } catch (UnsupportedOperationException e) {
            System.out.println("Change refused: " + e.getMessage());
        }
        System.out.println(list);
    }
}
