package frames.photoframe.animalframe.New_College;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.InputDialogFragment;

public class CustomEditText extends AppCompatEditText {
    /**
     * This must be set before the back key is pressed, because the key handler reads it directly.
     */
    public InputDialogFragment dialogFragment;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setDialogFragment(InputDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    // Back key closes the keyboard and dismisses the owning dialog.
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The callback runs before dismiss. Returning false lets the event keep
        // going through the normal chain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
            InputDialogFragment fragment = this.dialogFragment;
            InputDialogFragment.DismissCallback dismissCallback = fragment.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.onDismissed();
            }
            fragment.dismiss();
        }
        return false;
    }
}
