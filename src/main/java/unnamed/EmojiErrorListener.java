/*
 * Error handling for the emoji sticker request, exactly as StickerErrorListener does it.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

public class EmojiErrorListener extends StickerErrorListener {

    public EmojiErrorListener(Frame_insta_activity activity) {
        super(activity);
    }
}
