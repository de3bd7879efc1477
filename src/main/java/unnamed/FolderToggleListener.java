/*
 * Opens or closes GalleryActivity's folder list. The arrow points down while the list is open and
 * up while it is closed.
 */
package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.Activity.GalleryActivity;
import frames.photoframe.animalframe.R;

/**
 * Tap on GalleryActivity's folder bar: opens or closes the folder list and turns the arrow.
 */
public class FolderToggleListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public FolderToggleListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, INVISIBLE included, counts as closed, so the tap opens the
        // list.
        if (activity.folderRecycler.getVisibility() == View.VISIBLE) {
            activity.folderRecycler.setVisibility(View.GONE);
            activity.arrowIcon.setImageResource(R.drawable.arrow_up);
        } else {
            activity.folderRecycler.setVisibility(View.VISIBLE);
            activity.arrowIcon.setImageResource(R.drawable.arrow_down);
        }
    }
}
