/*
 * Pairs two long arrays. The references are final, but the arrays' contents can still be written
 * by anyone holding them.
 */
package unnamed;

public final class LongArrayPair {
    public final long[] primary;
    public final long[] secondary;

    public LongArrayPair(long[] primary, long[] secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
