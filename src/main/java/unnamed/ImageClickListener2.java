package unnamed;

import frames.photoframe.animalframe.New_College.CustomGallery.PickActivity;

/**
 * Marks a photo grid as the multi-photo picker's: PickImageClickListener reaches the picker
 * through the load task that built the grid.
 */
public class ImageClickListener2 {
    public final PickActivity.ImageLoadTask callback;

    public ImageClickListener2(PickActivity.ImageLoadTask callback) {
        this.callback = callback;
    }
}
