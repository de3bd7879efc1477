/*
 * Records the text panel pager's selected page in the static ProgressHost.currentPage. It opens or
 * closes the soft keyboard for the add-text field on each page change. The scroll callbacks do
 * nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import frames.photoframe.animalframe.All_Activity.EditActivity_1;

/**
 * The text panel's pager: page 0 is typing, so it opens the keyboard; the other pages close it.
 */
public class TextPageChangeListener implements ViewPager.OnPageChangeListener {

    public final EditActivity_1 activity;

    public TextPageChangeListener(EditActivity_1 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ProgressHost.currentPage = position;
        if (position == 0) {
            ProgressHost.showKeyboard(activity.addTextEditText, activity);
        } else {
            // Hiding needs the field's window token. Flag 0 asks for no special hide behaviour.
            activity.inputMethodManager.hideSoftInputFromWindow(activity.addTextEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
