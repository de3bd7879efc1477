/*
 * Crown-category error listener that adds nothing to StickerErrorListener's handling.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

public class CrownErrorListener extends StickerErrorListener {

    public CrownErrorListener(Frame_insta_activity activity) {
        super(activity);
    }
}
