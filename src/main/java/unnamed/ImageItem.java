package unnamed;

/**
 * A saved creation on disk: the time it was last written, its file name and its path.
 */
public class ImageItem extends MediaItem {
    public long dateMillis;
    public String name;
    public String path;

    public ImageItem(long dateMillis, String name, String path) {
        this.dateMillis = dateMillis;
        this.name = name;
        this.path = path;
    }

    @Override
    public long getDateMillis() {
        return dateMillis;
    }
}
