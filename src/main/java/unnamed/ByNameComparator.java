package unnamed;

import java.util.Comparator;

/**
 * Orders items by name with String.compareTo. This compares UTF-16 units case-sensitively, so
 * "Zebra" sorts before "apple".
 */
public final class ByNameComparator implements Comparator<NamedRegistry.Item> {
    public static final ByNameComparator INSTANCE = new ByNameComparator();

    @Override
    public final int compare(NamedRegistry.Item first, NamedRegistry.Item second) {
        return first.getName().compareTo(second.getName());
    }
}
