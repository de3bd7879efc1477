package unnamed;

/**
 * One sticker of the editor's sticker list: the address of its picture.
 */
public class StickerItem {
    public String url;
}
