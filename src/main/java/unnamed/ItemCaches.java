/*
 * Groups three item pools, each constructed with 256, and a 32-slot array of indexed items whose
 * slots all start null.
 */
package unnamed;

public class ItemCaches {
    public ItemPool<PooledItem> primaryItems;
    public ItemPool<PooledItem> secondaryItems;
    public ItemPool<IndexedItem> indexedItems;
    public IndexedItem[] indexedSlots;

    public ItemCaches() {
        this.primaryItems = new ItemPool<>(256);
        this.secondaryItems = new ItemPool<>(256);
        this.indexedItems = new ItemPool<>(256);
        this.indexedSlots = new IndexedItem[32];
    }
}
