/*
 * Reads the flower category's server answer into AdManager's shared flower list, then gives the
 * activity a new FlowerAdapter over that list and sets it on the flower grid.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Fills the flower grid from the server's answer.
 */
public class FlowerSuccessListener extends StickerSuccessListener {

    public FlowerSuccessListener(Frame_insta_activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.flowerStickers);
        // The adapter is built after readStickers has run, so the grid starts from the parsed
        // list.
        activity.flowerAdapter = new FlowerAdapter(activity, AdManager.flowerStickers);
        activity.flowerRecycler.setAdapter(activity.flowerAdapter);
    }
}
