package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

/**
 * Asks the server for the frames of the editor's frame strip.
 */
public class FrameStripRequest extends StringRequest {

    public FrameStripRequest(EditActivity_1 activity, int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
