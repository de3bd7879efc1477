/*
 * A singleton ordering that sorts Comparable values in descending natural order by calling
 * compareTo with the arguments swapped; its reverse is NaturalSortOrder.INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ReverseNaturalOrdering extends SortOrder implements Serializable {

    public static final ReverseNaturalOrdering NATURAL_REVERSE = new ReverseNaturalOrdering();

    @Override
    @SuppressWarnings("unchecked")
    public final int compare(Object left, Object right) {
        Comparable rightCasted = (Comparable) right;
        Comparable leftCasted = (Comparable) left;
        // A null left argument throws NullPointerException here. A null right argument with a
        // non-null left one throws from the compareTo call.
        Objects.requireNonNull(leftCasted);
        if (leftCasted == rightCasted) {
            return 0;
        }
        // For example, compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts
        // before 1.
        return rightCasted.compareTo(leftCasted);
    }

    @Override
    public final SortOrder reverse() {
        return NaturalSortOrder.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }

}
