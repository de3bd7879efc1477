/*
 * Volley string request whose only addition is the form parameter category_id.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import frames.photoframe.animalframe.NewData.SubCategoriesActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the frames of the category SubCategoriesActivity shows.
 */
public class CategoryFramesRequest extends StringRequest {

    public CategoryFramesRequest(SubCategoriesActivity activity, int method, String url,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Volley reads these parameters only when it builds a POST or PUT body.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The id comes from the static field when Volley builds the body, not when the request is
        // created, so it must be set before sending.
        params.put("category_id", SubCategoriesActivity.category_id);
        return params;
    }
}
