/*
 * Reads the emoji category's server answer into AdManager's shared emoji list, then gives the
 * activity a new EmojiAdapter over that list and sets it on the emoji grid.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Fills the emoji grid from the server's answer.
 */
public class EmojiSuccessListener extends StickerSuccessListener {

    public EmojiSuccessListener(Frame_insta_activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.emojiStickers);
        // The adapter is built after readStickers has run, so the grid starts from the parsed
        // list.
        activity.emojiAdapter = new EmojiAdapter(activity, AdManager.emojiStickers);
        activity.emojiRecycler.setAdapter(activity.emojiAdapter);
    }
}
