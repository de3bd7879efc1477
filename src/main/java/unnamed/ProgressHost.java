package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import frames.photoframe.animalframe.R;

/**
 * A page of the text panel's pager: the opacity bar of the text's background.
 */
public class ProgressHost extends Fragment {
    // The page the text panel's pager shows.
    public static int currentPage;
    public static int currentProgress = 100;
    public View targetView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        targetView = getActivity().findViewById(R.id.llll_edit);
        TextView valueLabel = view.findViewById(R.id.txt_opacity);
        SeekBar seekBar = view.findViewById(R.id.sk_opacity);
        valueLabel.setText(String.valueOf(currentProgress));
        seekBar.setProgress(currentProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, valueLabel));
        return view;
    }

    /**
     * Makes the text field editable again, focuses it and opens the keyboard on it.
     */
    public static void showKeyboard(EditText editText, Activity activity) {
        editText.setEnabled(true);
        editText.setClickable(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
