package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog for typing text; its edit field closes it with the back key and tells dismissCallback.
 */
public class InputDialogFragment extends DialogFragment {

    public DismissCallback dismissCallback;

    public interface DismissCallback {
        void onDismissed();
    }
}
