/*
 * Immutable value holding an index, a max flag and an offset, all fixed at construction.
 */
package unnamed;

public final class PositionState {
    public final int index;
    public final boolean max;
    public final int offset;

    public PositionState(int index, boolean max, int offset) {
        this.index = index;
        this.max = max;
        this.offset = offset;
    }
}
