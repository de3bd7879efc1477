package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** The PIP editor as its frame and filter strips see it. */
public interface EditorCallbacks {
    void composeFrame(ImageView imageView, Bitmap bitmap);
}
