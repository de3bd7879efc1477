package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import frames.photoframe.animalframe.NewData.CategoriesActivity;

/**
 * The category request failed: the loading view is hidden and the list stays empty.
 */
public class CategoriesErrorListener implements Response.ErrorListener {

    public final CategoriesActivity activity;

    public CategoriesErrorListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("aaaa", "categories: " + error);
        activity.animLayout.setVisibility(View.GONE);
    }
}
