/*
 * An ArrayList whose overridden mutators each call the abstract checkModifiable hook before
 * handing the call to ArrayList. A subclass supplies the rule; if the hook throws, the call ends
 * before super runs, so the list is left as it was. Reads are inherited unchanged.
 */
package n.b.g;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public abstract class GuardedArrayList<E> extends ArrayList<E> {
    public GuardedArrayList(int initialCapacity) {
        // The capacity only presizes storage; ArrayList rejects a negative value with
        // IllegalArgumentException.
        super(initialCapacity);
    }

    @Override
    public boolean add(E e) {
        checkModifiable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        checkModifiable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        // The hook runs even on an empty list, so a call that would change nothing can still be
        // refused.
        checkModifiable();
        super.clear();
    }

    @Override
    public E remove(int index) {
        checkModifiable();
        return super.remove(index);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        checkModifiable();
        return super.removeAll(c);
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        checkModifiable();
        super.removeRange(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        checkModifiable();
        return super.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        checkModifiable();
        return super.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkModifiable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        checkModifiable();
        return super.addAll(index, c);
    }

    @Override
    public boolean remove(Object o) {
        checkModifiable();
        return super.remove(o);
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        checkModifiable();
        return super.removeIf(filter);
    }

    @Override
    public void replaceAll(UnaryOperator<E> operator) {
        checkModifiable();
        super.replaceAll(operator);
    }

    @Override
    public void sort(Comparator<? super E> c) {
        // With a null comparator ArrayList sorts by natural order, but the hook still runs first.
        checkModifiable();
        super.sort(c);
    }

    // Called before every modifying operation on the list.
    public abstract void checkModifiable();
}
