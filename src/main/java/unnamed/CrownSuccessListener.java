/*
 * Parses the answer into the shared AdManager.crownStickers list through the inherited
 * readStickers. It then builds a new CrownAdapter over that list and sets it on the activity's
 * crown grid.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Fills the crown grid from the server's answer.
 */
public class CrownSuccessListener extends StickerSuccessListener {

    public CrownSuccessListener(Frame_insta_activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.crownStickers);
        activity.crownAdapter = new CrownAdapter(activity, AdManager.crownStickers);
        activity.crownRecycler.setAdapter(activity.crownAdapter);
    }
}
