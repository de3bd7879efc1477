package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzau;

/**
 * Sends every dialog button click to the same callback.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final zzau callback;
    /**
     * Constructor for the click listener
     *
     * @param callback Callback that is called after clicking
     */
    public DialogClickListener(zzau callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored.
        callback.zzb();
    }
}
