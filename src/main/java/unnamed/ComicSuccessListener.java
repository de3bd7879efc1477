/*
 * Parses the answer into the shared AdManager.comicStickers list through the inherited
 * readStickers. It then builds a new ComicAdapter over that list and sets it on the activity's
 * comic grid.
 */
package unnamed;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * Fills the comic grid from the server's answer.
 */
public class ComicSuccessListener extends StickerSuccessListener {

    public ComicSuccessListener(Frame_insta_activity activity) {
        super(activity);
    }

    @Override
    public void onResponse(String response) {
        readStickers(response, AdManager.comicStickers);
        activity.comicAdapter = new ComicAdapter(activity, AdManager.comicStickers);
        activity.comicRecycler.setAdapter(activity.comicAdapter);
    }
}
