/*
 * Makes a TextView that can use a font file from the app's assets, named in XML. When the view's
 * fontName attribute is set, that font is loaded from the assets fonts folder and applied.
 */
package frames.photoframe.animalframe.New_College.PIP.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import frames.photoframe.animalframe.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet atts) {
        super(context,atts);
        if (atts != null) {
            TypedArray a = getContext().obtainStyledAttributes(atts, R.styleable.CustomTextView);
            String fontName = a.getString(R.styleable.CustomTextView_fontName);
            if (fontName != null) {
                // The name is relative to fonts/, so a value of Bold.ttf loads fonts/Bold.ttf.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            a.recycle();
        }
    }
}
