package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import frames.photoframe.animalframe.Sticker.Frame_insta_activity;

/**
 * A failed sticker list request: the loading view goes and the grid stays as it is.
 */
public class StickerErrorListener implements Response.ErrorListener {

    public final Frame_insta_activity activity;

    public StickerErrorListener(Frame_insta_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.animLayout.setVisibility(View.GONE);
    }
}
