/*
 * Makes an ImageView that always measures as a square, whose side is the smaller of the two sizes
 * the ImageView would otherwise take.
 */
package frames.photoframe.animalframe.New_College.PIP.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Only the width is ever changed, and both dimensions are then set from it. A 400x300
        // measurement cuts the width to 300, and 300x400 keeps 300, so both end up as 300x300.
        if (measuredWidth > measuredHeight) {
            measuredWidth = measuredHeight;
        }
        Log.e("Measure", "onMeasure:measuredWidth " + measuredWidth);
        Log.e("Measure", "onMeasure:measuredHeight " + measuredHeight);
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
