package unnamed;

import android.net.Uri;

import frames.photoframe.animalframe.New_Gallery.CollageGalleryActivity;

import java.io.File;

/**
 * A picture tap on the gallery screen: the picture goes to the crop step.
 */
public class SubItemClickListener implements ImageGridAdapter.ImageClickListener {

    public final CollageGalleryActivity activity;

    public SubItemClickListener(CollageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageClick(ImageItem2 image) {
        CollageGalleryActivity.startCrop(activity, Uri.fromFile(new File(image.path)));
    }
}
