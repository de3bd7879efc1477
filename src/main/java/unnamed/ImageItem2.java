package unnamed;

/**
 * A gallery picture, known by its file path.
 */
public class ImageItem2 {
    public String path;
}
