/*
 * Builds each tab view for the SmartTabLayout by inflating one custom layout and filling its icon
 * and label from two arrays indexed by the tab position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import frames.photoframe.animalframe.New_College.Film_Strip.Film_Strip_Activity;
import frames.photoframe.animalframe.R;

/**
 * The film strip's bottom tabs: Adjust, Filter and Colors, each an icon over its name.
 */
public class TabViewFactory implements SmartTabLayout.TabProvider {
    /**
     * The two arrays are parallel: index i of each belongs to tab i. A pager with more than three
     * pages makes createTabView throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] icons = {R.drawable.tab_adjust, R.drawable.tab_filter, R.drawable.tab_colors};
    public static final String[] titles = {"Adjust", "Filter", "Colors"};
    public final Film_Strip_Activity activity;
    public final LayoutInflater inflater;

    public TabViewFactory(Film_Strip_Activity activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        // attachToRoot is false because the tab layout adds the returned view itself. Adding it
        // here too would give it two parents.
        View view = inflater.inflate(R.layout.custom_tab_icon, container, false);
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.tab_text)).setText(titles[position]);
        return view;
    }
}
