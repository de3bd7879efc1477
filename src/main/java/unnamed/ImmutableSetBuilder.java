/*
 * Builds a FixedSet while keeping an open-addressing hash table beside the inherited contents
 * array, so duplicates are dropped as they arrive. Once the element count needs a bigger table
 * than the current one, the table is dropped. Later elements are then only appended, and
 * FixedSet.construct deduplicates them. build() picks an empty, singleton, table-backed or
 * constructed set by size, then marks the contents copyOnWrite.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ImmutableSetBuilder<E> extends ImmutableSetBase<E> {

    @CheckForNull public Object[] hashTable;
    /**
     * Sum of the hash codes of elements placed in the table; it is handed to HashedFixedSet only
     * while the table still exists.
     */
    public int hashCodeSum;

    public ImmutableSetBuilder(int initialCapacity) {
        super(initialCapacity);
        this.hashTable = new Object[FixedSet.chooseTableSize(initialCapacity)];
    }

    /** @return this {@code Builder} object */
    public final ImmutableSetBuilder<E> addItem(E element) {
        Objects.requireNonNull(element);
        // The check uses the size before this element is appended, so the table is abandoned once
        // the existing elements need a larger one; a null table stays null.
        if (this.hashTable == null || FixedSet.chooseTableSize(this.size) > this.hashTable.length) {
            this.hashTable = null;
            append(element);
        } else {
            int mask = this.hashTable.length - 1;
            int hashCode = element.hashCode();
            int i = CommonUtils.smear(hashCode);
            // Linear probing: start at the smeared hash masked to the table, then step by one
            // until an empty slot (new element) or an equal element (duplicate, ignored) turns up.
            while (true) {
                int index = i & mask;
                Object[] table = this.hashTable;
                Object existing = table[index];
                if (existing == null) {
                    table[index] = element;
                    this.hashCodeSum += hashCode;
                    append(element);
                    break;
                } else if (existing.equals(element)) {
                    break;
                } else {
                    i++;
                }
            }
        }
        return this;
    }

    /** @return this {@code Builder} object */
    public final ImmutableSetBuilder<E> addAll(Iterable<? extends E> elements) {
        if (this.hashTable != null) {
            for (E element : elements) {
                addItem(element);
            }
        } else {
            // Only a Collection tells its size up front; any other iterable is added one by one.
            if (elements instanceof Collection) {
                ensureCapacity(this.size + ((Collection) elements).size());
            }
            if (elements instanceof FixedCollection) {
                // copyIntoArray returns the new end position, which becomes the size.
                this.size = ((FixedCollection) elements).copyIntoArray(this.contents, this.size);
            } else {
                for (E element : elements) {
                    addItem(element);
                }
            }
        }
        return this;
    }

    /**
     * Returns a newly-created set based on the contents of this builder.
     */
    public final FixedSet<E> build() {
        FixedSet<E> result;
        int count = this.size;
        if (count == 0) {
            return (FixedSet<E>) HashedFixedSet.EMPTY;
        }
        if (count != 1) {
            if (this.hashTable != null && FixedSet.chooseTableSize(count) == this.hashTable.length) {
                int currentSize = this.size;
                Object[] elements = this.contents;
                // contents is trimmed when under three quarters full: with 16 slots and 11
                // elements, 11 < 8 + 4, so a copy of length 11 is made.
                if (currentSize < (elements.length >> 1) + (elements.length >> 2)) {
                    elements = Arrays.copyOf(elements, currentSize);
                }
                result = (FixedSet<E>) new HashedFixedSet(elements, this.hashCodeSum, this.hashTable, this.hashTable.length - 1, this.size);
            } else {
                Object[] elements = this.contents;
                int currentSize = this.size;
                result = (FixedSet<E>) FixedSet.construct(currentSize, elements);
                this.size = result.size();
            }
            this.copyOnWrite = true;
            this.hashTable = null;
            return result;
        }
        Object first = this.contents[0];
        if (first != null) {
            return (FixedSet<E>) new SingletonFixedSet(first);
        }
        throw null;
    }
}
