/*
 * Gives SmartTabLayout one inflated text view per pager page, labelled by position alone: page 0
 * reads "Keyboard" and every later page "Opacity". The adapter argument and the stored activity
 * are not read.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import frames.photoframe.animalframe.R;

/**
 * The tabs of the text panel's pager: the typing page and the opacity pages.
 */
public class CustomTabViewFactory implements SmartTabLayout.TabProvider {

    public final Activity activity;
    public final LayoutInflater inflater;

    public CustomTabViewFactory(Activity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // Inflated without attaching, because the tab layout adds the returned view itself.
        TextView tab = (TextView) inflater.inflate(R.layout.custom_tab_text, container, false);
        tab.setText(position == 0 ? "Keyboard" : "Opacity");
        return tab;
    }
}
