package unnamed;

import frames.photoframe.animalframe.More.PlayStoreActivity;

import java.util.HashMap;
import java.util.Map;

public class HeaderRequest extends TextRequest {

    public HeaderRequest(PlayStoreActivity MCX, int method, String url,
                       Responses.ResultListener listener, Responses.FailureListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each call builds a new map, so changing it does not affect later requests.
        Map<String, String> map = new HashMap<>();
        // The same fixed headers are sent on every request.
        map.put("appkey", "YOUR_APP_KEY");
        map.put("device", "0");
        return map;
    }


}
