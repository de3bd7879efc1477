/*
 * A multimap over a backing map whose key-set and asMap views match that map's kind: navigable,
 * then sorted, then plain. The kinds are tested in that order because every NavigableMap is also a
 * SortedMap. Value collections come from entryFactory.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class EntryCollectionMultimap extends MapBackedMultimap implements ListBackedMultimap {
    /**
     * Marked transient, so default Java serialization skips it.
     */
    public final transient CollectionFactory entryFactory;

    public EntryCollectionMultimap(Map map, CollectionFactory entryFactory) {
        super(map);
        this.entryFactory = entryFactory;
    }

    @Override
    public final Set createKeySet() {
        Map map = this.backingMap;
        return map instanceof NavigableMap ? new NavigableKeySetView(this, (NavigableMap) map) : map instanceof SortedMap ? new SortedKeySetView(this, (SortedMap) map) : new KeySetView(this, map);
    }

    @Override
    public final Map createAsMap() {
        Map map = this.backingMap;
        return map instanceof NavigableMap ? new NavigableMapView(this, (NavigableMap) map) : map instanceof SortedMap ? new SortedMapView(this, (SortedMap) map) : new MapView(this, map);
    }

    @Override
    public final Collection createValues() {
        // Each call asks the factory again, and its result is cast to Collection.
        return (Collection) this.entryFactory.create();
    }
}
