/*
 * Handles a dialog button press by mapping the selected mode number to a GestureMode and passing
 * it, with true, to controller.b.f, then calling controller.zzb(). The selection is read at click
 * time from a shared AtomicInteger. It is compared against three values fixed by the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.util.zzau;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final zzau controller;
    public final AtomicInteger selectedMode;
    public final int noneValue;
    public final int shakeValue;
    public final int flickValue;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        zzau controller = this.controller;
        AtomicInteger selectedMode = this.selectedMode;
        int noneValue = this.noneValue;
        int shakeValue = this.shakeValue;
        int flickValue = this.flickValue;
        Objects.requireNonNull(controller);
        // When the selection equals noneValue no mode is passed, yet zzb() still runs. A value
        // matching none of the three falls through to GestureMode.NONE.
        if (selectedMode.get() != noneValue) {
            if (selectedMode.get() == shakeValue) {
                controller.b.f(GestureMode.SHAKE, true);
            } else if (selectedMode.get() == flickValue) {
                controller.b.f(GestureMode.FLICK, true);
            } else {
                controller.b.f(GestureMode.NONE, true);
            }
        }
        controller.zzb();
    }

    public FeedbackDialogListener(zzau controller, AtomicInteger selectedMode, int noneValue, int shakeValue, int flickValue) {
        this.controller = controller;
        this.selectedMode = selectedMode;
        this.noneValue = noneValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }
}
