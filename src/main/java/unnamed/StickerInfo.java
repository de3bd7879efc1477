package unnamed;

/**
 * One sticker of a server sticker list: the address of its picture.
 */
public class StickerInfo {
    public String path;
}
