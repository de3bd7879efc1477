/*
 * When a folder is picked in GalleryActivity's album list, stores its bucket id as the selection,
 * shows its name, hides the folder list and starts a new PhotoLoadTask.
 */
package unnamed;

import android.view.View;

import frames.photoframe.animalframe.New_College.Activity.GalleryActivity;
import frames.photoframe.animalframe.R;

/**
 * Folder tap on GalleryActivity: shows that folder's photos and closes the folder list.
 */
public class FolderSelectListener implements AlbumAdapter.OnAlbumClickListener {
    public final GalleryActivity activity;

    public FolderSelectListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumClick(Album album) {
        activity.selectedBucketId = album.bucketId;
        activity.folderName.setText(album.bucketName);
        activity.folderRecycler.setVisibility(View.GONE);
        // This is the same arrow FolderToggleListener shows for a closed list, so the two stay in
        // step.
        activity.arrowIcon.setImageResource(R.drawable.arrow_up);
        activity.new PhotoLoadTask().execute();
    }
}
