/*
 * Cake-category error listener that adds nothing to StickerErrorListener's handling.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

public class CakeErrorListener extends StickerErrorListener {

    public CakeErrorListener(Frame_insta_activity activity) {
        super(activity);
    }
}
