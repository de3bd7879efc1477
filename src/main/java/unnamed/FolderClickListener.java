package unnamed;

import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;

/**
 * A folder tap on the gallery screen: the grid is filled again with that folder's pictures.
 */
public class FolderClickListener implements FolderAdapter.FolderSelectListener {

    public final CollageGalleryActivity activity;

    public FolderClickListener(CollageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(FolderInfo folder) {
        MediaFinder.currentFolderPath = folder.path;
        activity.setupImageGrid();
    }
}
