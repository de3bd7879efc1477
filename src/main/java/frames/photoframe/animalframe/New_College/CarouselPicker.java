/*
 * Horizontal picker built on ViewPager that shows each item as an image or a solid color swatch
 * and packs pages close together. The constructor reads item_width (in dp, default 15) and turns
 * off child clipping. onMeasure sizes the pager to its tallest child and sets a negative page
 * margin so each page begins item_width after the previous one. PickerAdapter inflates one page
 * per PickerItem, and setAdapter keeps all pages alive at once.
 */
package frames.photoframe.animalframe.New_College;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import frames.photoframe.animalframe.R;

import java.util.List;

import unnamed.DimenUtils;

public class CarouselPicker extends ViewPager {
    public static final int[] itemWidthAttrs = {R.attr.item_width};
    public Context context;
    public int itemWidth;

    /**
     * Item drawn as a color swatch; the string is passed to Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public static class TextPickerItem implements PickerItem {
        public final String color;

        @Override
        public Bitmap getBitmap() {
            return null;
        }

        public TextPickerItem(String color) {
            this.color = color;
        }

        @Override
        public boolean isDrawable() {
            return false;
        }

        @Override
        public String getColor() {
            return this.color;
        }

        @Override
        public Drawable getDrawable() {
            return null;
        }
    }

    public static class DrawablePickerItem implements PickerItem {
        public final Bitmap bitmap;
        public final Drawable drawable;

        /**
         * Requires a BitmapDrawable; any other Drawable type throws ClassCastException here.
         */
        public DrawablePickerItem(Drawable drawable) {
            this.drawable = drawable;
            this.bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        @Override
        public boolean isDrawable() {
            return true;
        }

        @Override
        public Drawable getDrawable() {
            return this.drawable;
        }

        @Override
        public Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        public String getColor() {
            return null;
        }
    }

    public interface PickerItem {
        Bitmap getBitmap();

        String getColor();

        Drawable getDrawable();

        boolean isDrawable();
    }

    public CarouselPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Turns off clipping of each child's drawing to its own bounds.
        setClipChildren(false);
        setFadingEdgeLength(0);
        TypedArray typedArray = this.context.obtainStyledAttributes(attributeSet, itemWidthAttrs, 0, 0);
        // Read with getInt as a dp count; 15 is used when the attribute is missing.
        this.itemWidth = typedArray.getInt(0, 15);
        typedArray.recycle();
    }

    // Height follows the tallest child; a negative page margin lets pages overlap down to the item width.
    @Override
    @SuppressLint({"WrongConstant"})
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int maxHeight = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Each child is measured with unlimited height to learn its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int measuredHeight = child.getMeasuredHeight();
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight;
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        // Example: with a 1080 px measured width and item_width converting to 45 px, the margin is
        // -1035, so each next page starts 45 px after the previous one and pages overlap.
        setPageMargin(-getMeasuredWidth() + DimenUtils.dpToPx(this.context, this.itemWidth));
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        super.setAdapter(pagerAdapter);
        // Keeping every page offscreen means none is destroyed and re-inflated while swiping.
        setOffscreenPageLimit(pagerAdapter.getCount());
    }

    public static class PickerAdapter extends PagerAdapter {
        public Context context;
        public int layoutResId;
        public List<PickerItem> mItems;

        public PickerAdapter(Context context, List<PickerItem> items, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.mItems = items;
            // A layout id of 0 falls back to carousel_picker; any layout given must contain views
            // with ids icon and color.
            if (layoutResId == 0) {
                this.layoutResId = R.layout.carousel_picker;
            }
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return this.mItems.size();
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(this.context).inflate(this.layoutResId, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            View colorView = view.findViewById(R.id.color);
            PickerItem pickerItem = this.mItems.get(i);
            imageView.setVisibility(View.VISIBLE);
            // An item that is neither drawable nor has a color leaves the image view visible and
            // empty.
            if (pickerItem.isDrawable()) {
                imageView.setVisibility(View.VISIBLE);
                colorView.setVisibility(View.GONE);
                imageView.setImageDrawable(pickerItem.getDrawable());
            } else if (pickerItem.getColor() != null) {
                imageView.setVisibility(View.GONE);
                colorView.setVisibility(View.VISIBLE);
                colorView.setBackgroundColor(Color.parseColor(pickerItem.getColor()));
            }
            // The tag records the page position on the view.
            view.setTag(Integer.valueOf(i));
            viewGroup.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as the key object.
            return view == obj;
        }
    }
}
