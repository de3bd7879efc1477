package unnamed;

/** An item of the creations timeline, dated by when it was saved. */
public abstract class MediaItem {
    public abstract long getDateMillis();
}
