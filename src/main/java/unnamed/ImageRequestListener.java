package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import frames.photoframe.animalframe.New_College.PIP.ui.activityes.PIPActivity;

/**
 * Receives the picked photo: keeps it as the photo to compose, shows it in the movable view and
 * puts it in the selected frame.
 */
public class ImageRequestListener extends CustomTarget<Bitmap> {
    public final PIPActivity activity;

    public ImageRequestListener(PIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.photoBitmap = resource;
        activity.movImage.setImageBitmap(resource);
        activity.showFrame(activity.selectedIndex);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
