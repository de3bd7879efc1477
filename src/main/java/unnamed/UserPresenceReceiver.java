/*
 * Tracks screen broadcasts in presenceState's field c: USER_PRESENT sets it to true and SCREEN_OFF
 * sets it to false; any other action leaves it unchanged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzr;

public final class UserPresenceReceiver extends BroadcastReceiver {
    public final zzr presenceState;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.presenceState.c = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.presenceState.c = false;
        }
    }

    public UserPresenceReceiver(zzr zzr) {
        this.presenceState = zzr;
    }
}
