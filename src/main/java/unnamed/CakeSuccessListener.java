/*
 * Parses the answer into the shared AdManager.cakeStickers list through the inherited
 * readStickers. It then builds a new CakeAdapter over that list and sets it on the activity's cake
 * grid.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Fills the cake grid from the server's answer.
 */
public class CakeSuccessListener extends StickerSuccessListener {

    public CakeSuccessListener(Frame_insta_activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.cakeStickers);
        activity.cakeAdapter = new CakeAdapter(activity, AdManager.cakeStickers);
        activity.cakeRecycler.setAdapter(activity.cakeAdapter);
    }
}
