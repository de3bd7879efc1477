/*
 * Reads the teddy answer through the shared readStickers and shows it on the teddy grid.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Fills the teddy grid from the server's answer.
 */
public class TeddySuccessListener extends StickerSuccessListener {

    public TeddySuccessListener(Frame_insta_activity activity) {
        super(activity);
    }

    /**
     * Replaces the parent's onResponse, so the love list and love grid are left untouched.
     */
    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.teddyStickers);
        activity.teddyAdapter = new TeddyAdapter(activity, AdManager.teddyStickers);
        activity.teddyRecycler.setAdapter(activity.teddyAdapter);
    }
}
