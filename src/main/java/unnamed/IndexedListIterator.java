package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Implementation of {@link ListIterator} that supports random access to the elements. */
public abstract class IndexedListIterator extends ListIteratorBase implements ListIterator {
    public final int size;
    public int position;

    /**
     * Rejects a position outside 0..size; size is fixed afterwards, so get only ever receives
     * indices 0 to size - 1.
     */
    public IndexedListIterator(int size, int position) {
        CommonUtils.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    /**
     * Returns the element with the specified index. This is the element that would be returned by a
     * subsequent call to {@link #next}.
     */
    public abstract Object get(int index);
    /** @throws UnsupportedOperationException {@inheritDoc} */
    @Override
    public final void add(Object e) {
        // Always throws; this iterator cannot change the list.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads the current position, then advances, so a next followed by previous returns the
        // same element.
        return get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start of the list.
        return position - 1;
    }

    /** @throws UnsupportedOperationException {@inheritDoc} */
    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
