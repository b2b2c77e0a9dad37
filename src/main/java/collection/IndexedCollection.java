package collection;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A fixed number of slots addressed by index (one per tyre: 0 front-left, 1 front-right,
 * 2 rear-left, 3 rear-right); empty slots hold null.
 */
public class IndexedCollection<T> extends AbstractList<T> {

    private final Object[] items;

    public IndexedCollection(int size) {
        items = new Object[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get(int index) {
        return (T) items[index];
    }

    /** Puts {@code item} in slot {@code index} and returns what was there. */
    @Override
    public synchronized T set(int index, T item) {
        T old = get(index);
        items[index] = item;
        return old;
    }

    @Override
    public int size() {
        return items.length;
    }

    /** A copy, so the listener may keep it while new readings arrive. */
    public synchronized IndexedCollection<T> snapshot() {
        IndexedCollection<T> copy = new IndexedCollection<>(items.length);
        System.arraycopy(items, 0, copy.items, 0, items.length);
        return copy;
    }

    @Override
    public synchronized String toString() {
        return Arrays.toString(items);
    }
}
