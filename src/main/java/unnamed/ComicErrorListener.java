/*
 * Comic-category error listener that adds nothing to StickerErrorListener's handling.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

public class ComicErrorListener extends StickerErrorListener {

    public ComicErrorListener(Frame_insta_activity activity) {
        super(activity);
    }
}
