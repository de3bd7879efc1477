/*
 * On any broadcast, marks the ad debug logging state as stale and disabled while holding
 * AdDebugState.lock, then passes the context on to zzd.zza.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;

public final class AdDebugReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both flags change under the same lock, so a reader holding that lock never sees only one
        // of them updated.
        synchronized (AdDebugState.lock) {
            AdDebugState.upToDate = false;
            AdDebugState.loggingEnabled = false;
            AdLog.logMessage("Ad debug logging enablement is out of date.");
        }
        zzd.zza(context);
    }
}
