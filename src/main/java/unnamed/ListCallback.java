package unnamed;

/** The screen that owns the creations list. */
public interface ListCallback {
}
