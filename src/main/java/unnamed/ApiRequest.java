/*
 * Volley request that sends a fixed set of form fields, plus the splash activity's package name,
 * with the config call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import frames.photoframe.animalframe.Splesh.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The splash screen's config request. It sends the same form fields as the home screen's config
 * fetch.
 */
public class ApiRequest extends StringRequest {

    public final SplashActivity activity;

    public ApiRequest(SplashActivity activity, int method, String url,
                      Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("os", "android");
        map.put("ver", "7.6");
        map.put("pkg_name", activity.getPackageName());
        map.put("device", "htc");
        return map;
    }
}
