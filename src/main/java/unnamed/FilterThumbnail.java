package unnamed;

/**
 * One entry of the PIP filter strip.
 */
public class FilterThumbnail {
}
