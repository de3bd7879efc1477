package unnamed;

/**
 * An {@link IndexedIterator} that reads items from the element array of a {@link CompactMap}.
 */
public final class ArrayItemAccessor extends IndexedIterator {
    public final CompactMap data;

    public ArrayItemAccessor(CompactMap data) {
        super(data);
        this.data = data;
    }

    @Override
    public final Object elementAt(int at) {
        // Reads the backing array directly, so at must be a valid index into data.elements.
        return data.elements[at];
    }
}
