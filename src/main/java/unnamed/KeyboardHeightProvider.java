package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible area and reports the keyboard height as a negative number (the
 * visible bottom minus the screen bottom), 0 when the keyboard is hidden. Reports only while
 * resumed and only when the value changes.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public OnKeyboardHeightChangedListener listener;
    public boolean paused = true;
    public int lastHeight = 0;

    public interface OnKeyboardHeightChangedListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    public KeyboardHeightProvider(Activity activity) {
        this.rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnKeyboardHeightChangedListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    @Override
    public void onGlobalLayout() {
        if (paused || listener == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom - rootView.getRootView().getHeight();
        if (height != lastHeight) {
            lastHeight = height;
            listener.onKeyboardHeightChanged(height);
        }
    }
}
