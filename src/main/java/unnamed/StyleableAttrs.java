package unnamed;

import frames.photoframe.animalframe.R;

/** The attributes CustomTextView reads; index 0 is the name of its font file. */
public class StyleableAttrs {
    public static final int[] fontAttrs = R.styleable.CustomTextView;
}
