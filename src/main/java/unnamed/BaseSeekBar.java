package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** Base of the app's seek bars. */
public class BaseSeekBar extends AppCompatSeekBar {

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
