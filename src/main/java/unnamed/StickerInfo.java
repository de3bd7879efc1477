package unnamed;

/**
 * One sticker of a server sticker list: its file name and the address of its picture.
 */
public class StickerInfo {
    public String name;
    public String path;
}
