package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Base of the app's view pagers. */
public class BasePager extends ViewPager {

    public BasePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
