/*
 * Handles failed teddy sticker requests exactly as the base error listener does.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

public class TeddyErrorListener extends StickerErrorListener {

    public TeddyErrorListener(Frame_insta_activity activity) {
        super(activity);
    }
}
