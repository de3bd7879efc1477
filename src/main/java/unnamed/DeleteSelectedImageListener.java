package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;

/**
 * Delete button of one photo in PickActivity's selected strip: takes the photo out of the strip
 * and the selection.
 */
public class DeleteSelectedImageListener implements View.OnClickListener {
    public final PickActivity activity;
    public final View itemView;
    public final String path;

    public DeleteSelectedImageListener(PickActivity activity, View itemView, String path) {
        this.activity = activity;
        this.itemView = itemView;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // The strip holds one view per entry, in the list's order; a photo may stand in it twice.
        int index = activity.linearLayoutListItemSelect.indexOfChild(itemView);
        activity.linearLayoutListItemSelect.removeView(itemView);
        activity.alSelectedImages.remove(index);
        activity.updateImageCount();
    }
}
