package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** Gives the screens a running request queue for their server requests. */
public class RequestHelper {

    public static RequestQueue newQueue(Context context) {
        return Volley.newRequestQueue(context);
    }
}
