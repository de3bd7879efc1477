/*
 * Handles a failed frame-strip request by logging the Volley error under the tag "frames"; the
 * strip and CropState's frame list are left as they were.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

/**
 * A failed frame-strip request leaves the strip as it is.
 */
public class FrameStripErrorListener implements Response.ErrorListener {

    public final EditActivity_1 activity;

    public FrameStripErrorListener(EditActivity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Concatenating with an empty string turns the error, even a null one, into log text.
        Log.e("frames", "" + error);
    }
}
