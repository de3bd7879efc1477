/*
 * A plain Volley StringRequest for the category list: the activity argument is not kept, and
 * nothing beyond the superclass constructor is used.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import frames.photoframe.animalframe.NewData.CategoriesActivity;

/**
 * Asks the server for the list of frame categories.
 */
public class CategoriesRequest extends StringRequest {

    public CategoriesRequest(CategoriesActivity activity, int method, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
