/*
 * Error handling for the flower sticker request, exactly as StickerErrorListener does it.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

public class FlowerErrorListener extends StickerErrorListener {

    public FlowerErrorListener(Frame_insta_activity activity) {
        super(activity);
    }
}
