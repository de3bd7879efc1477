/*
 * A Volley string request that sends the same two headers on every request: an appkey and a device
 * value of "0". The activity argument is not stored; method, url and listeners go straight to
 * StringRequest.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import frames.photoframe.animalframe.More.PlayStoreActivity;

import java.util.HashMap;
import java.util.Map;

public class HeaderRequest extends StringRequest {

    public HeaderRequest(PlayStoreActivity activity, int method, String url,
                       Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so changing a returned map does not affect later calls.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("device", "0");
        return map;
    }


}
