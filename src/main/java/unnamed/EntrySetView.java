/*
 * Presents the entries of a CompactMap as a Set. Each lookup or removal first asks the map for its
 * delegate() map and, when one exists, forwards to that map's entry set. Otherwise it works on the
 * map's own arrays, finding keys through indexOf or findEntry. clear() and size() go straight to
 * the backing map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final CompactMap backingMap;

    public EntrySetView(CompactMap backingMap) {
        super();
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        Map backingMapDelegate = this.backingMap.delegate();
        if (backingMapDelegate != null)  return backingMapDelegate.entrySet().contains(obj);
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            CompactMap compactMap = this.backingMap;
            int indexOf = compactMap.indexOf(entry.getKey());
            // An entry counts as present only if its key is found and the stored value equals the
            // entry's value by CommonUtils.equal; a matching key with a different value gives
            // false.
            if (indexOf != -1 && CommonUtils.equal(compactMap.values[indexOf], entry.getValue()))
                return true;
        }
        return false;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        CompactMap compactMap = this.backingMap;
        Map delegate = compactMap.delegate();
        return delegate != null ? delegate.entrySet().iterator() : new EntryIterator(compactMap);
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {
        Map delegate = this.backingMap.delegate();
        if (delegate != null) return delegate.entrySet().remove(obj);
        // An unallocated map holds no entries of its own, so removal returns false without calling
        // allocate().
        if ((obj instanceof Map.Entry) && !this.backingMap.isUnallocated()) {
            int allocate = this.backingMap.allocate();
            Object key = ((Map.Entry<?, ?>) obj).getKey();
            Object value = ((Map.Entry<?, ?>) obj).getValue();
            CompactMap compactMap = this.backingMap;
            int findEntry = HashUtils.findEntry(key, value, allocate,
                    compactMap.table, compactMap.entries, compactMap.links, compactMap.values);
            if (findEntry == -1) return false;

            compactMap.removeEntry(findEntry, allocate);
            // This method updates the size and the modification record itself after removeEntry
            // succeeds.
            compactMap.size--;
            compactMap.recordModification();
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
