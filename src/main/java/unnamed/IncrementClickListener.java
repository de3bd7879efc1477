/*
 * Click handler that reads the number shown in an ElegantNumberButton's text view and sets it one
 * higher.
 */
package unnamed;

import android.view.View;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;

public class IncrementClickListener implements View.OnClickListener {

    public final ElegantNumberButton button;

    public IncrementClickListener(ElegantNumberButton elegantNumberButton) {
        this.button = elegantNumberButton;
    }
    public void onClick(View view) {
        // A shown "4" becomes 5; text that is not an integer throws NumberFormatException.
        int num = Integer.valueOf(button.textView.getText().toString());
        button.setNumber(String.valueOf(num + 1), true);
    }
}
