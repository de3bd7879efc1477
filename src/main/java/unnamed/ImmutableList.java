/*
 * Read-only random-access list base whose reads all go through size() and get(i); iteration,
 * search, equality and hashing are built on those two calls. Factory methods gather elements into
 * an array, run the null-element check and wrap the array through fromArray, which gives the
 * shared empty list for zero elements. subList returns this list, the empty list or a SubList view
 * over the range. The index-based add, set, remove and addAll methods throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * Shared by every empty list, since an iterator over no elements has no position that can
     * change.
     */
    public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new IndexedListIterator<>(RegularImmutableList.EMPTY, 0);

    /**
     * Returns a view of the specified range within this list.
     *
     */
    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // Example: on a list of size 5, subList(1, 3) has length 2 and gives a SubList starting at
        // 1, subList(0, 5) returns this list, and subList(2, 2) returns the shared empty list.
        Preconditions.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        switch (length) {
            case 0:
                return (ImmutableList<E>) RegularImmutableList.EMPTY;
            default:
                return new SubList(this, fromIndex, length);
        }
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final UnmodifiableListIterator<E> listIterator(int index) {
        // index may equal size(), which places the cursor after the last element.
        Preconditions.checkPositionIndex(index, size(), "index");
        if (isEmpty()) {
            return (UnmodifiableListIterator<E>) EMPTY_ITERATOR;
        } else {
            return new IndexedListIterator<E>(this, index);
        }
    }

    public static <E> ImmutableListBuilder<E> builder() {
        // The builder starts with room for 4 elements.
        return new ImmutableListBuilder<E>(4);
    }

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> fromArray(Object[] array, int numElements) {
        // Zero elements map to the shared EMPTY list instead of a new object.
        if (numElements == 0) {
            return (ImmutableList<E>) RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList<E>(array, numElements);
    }


    /**
     * Returns an immutable list containing the given elements, in order.
     *
     * <p>The returned list is a snapshot of the specified list. Later changes to the
     * specified list will not be reflected in the returned list.
     */
    public static <E> ImmutableList<E> copyOf(
            Collection<? extends E> elements) {
        // An immutable input is reused as it is unless it is a partial view, which is rebuilt from
        // its toArray() result into a list of its own.
        if (elements instanceof ImmutableCollection) {
            @SuppressWarnings("unchecked")
            ImmutableList<E> list = ((ImmutableCollection<E>) elements).asImmutableList();
            if (list.isPartialView()) {
                Object[] array = list.toArray();
                list = fromArray(array, array.length);
            }
            return list;
        }
        Object[] array = elements.toArray();
        int length = array.length;
        // Any other collection is read through toArray() and checked for null elements before
        // wrapping.
        Preconditions.checkElementsNotNull(array, length);
        return fromArray(array, length);
    }

    public static <E> ImmutableList<E> ofOne(E e0) {
        // The fixed-arity factories fill an exact-size array and share the null check and
        // fromArray wrapping.
        Object[] elements = new Object[1];
        elements[0] = e0;
        Preconditions.checkElementsNotNull(elements, 1);
        return fromArray(elements, 1);
    }

    public static <E> ImmutableList<E> ofTwo(E e0, E e1) {
        Object[] elements = new Object[2];
        elements[0] = e0;
        elements[1] = e1;
        Preconditions.checkElementsNotNull(elements, 2);
        return fromArray(elements, 2);
    }

    public static <E> ImmutableList<E> ofFive(E e0, E e1, E e2, E e3, E e4) {
        Object[] elements = new Object[5];
        elements[0] = e0;
        elements[1] = e1;
        elements[2] = e2;
        elements[3] = e3;
        elements[4] = e4;
        Preconditions.checkElementsNotNull(elements, 5);
        return fromArray(elements, 5);
    }


    @Override
    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final int indexOf(@CheckForNull Object object) {
        // Null is never searched for, so indexOf and lastIndexOf return -1 for it at once.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        // Scanning from the end makes the highest matching index win.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public final boolean contains(@CheckForNull Object object) {
        return indexOf(object) >= 0;
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated

    @Override
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated

    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated

    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        // Example: size 3 and offset 2 fill dst[2] to dst[4] and return 5, the next free slot.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }


    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated

    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }


    @Override
    @Deprecated
    public final ImmutableList<E> asImmutableList() {
        // Already immutable, so the list serves as its own immutable form.
        return this;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }

        List<?> that = (List<?>) obj;
        int size = size();
        if (size != that.size()) {
            return false;
        }
        // RandomAccess lists are compared by index; other lists are walked with iterators so a
        // sequential list is not read by position.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Preconditions.equalOrBothNull(get(i), that.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            // Walk both lists in step; they are equal only if they run out together
            Iterator<E> iterator = this.iterator();
            Iterator<?> thatIterator = that.iterator();
            while (iterator.hasNext()) {
                if (!thatIterator.hasNext()) {
                    return false;
                }
                if (!Preconditions.equalOrBothNull(iterator.next(), thatIterator.next())) {
                    return false;
                }
            }
            return !thatIterator.hasNext();
        }
    }

    @Override
    public final int hashCode() {
        // Follows the List.hashCode rule so equal lists of any List type agree. Example: element
        // hashes 2 and 3 give 31 * (31 * 1 + 2) + 3 = 1026.
        int hashCode = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }
}
