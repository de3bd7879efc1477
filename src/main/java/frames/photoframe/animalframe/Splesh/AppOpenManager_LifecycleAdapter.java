/*
 * Routes lifecycle events to AppOpenManager in the form of a generated lifecycle adapter. Passes
 * with onAny set are ignored, ON_START calls onStart, and every other event does nothing. When a
 * logger is supplied, it keeps one observer from running onStart twice for the same dispatch.
 */
package frames.photoframe.animalframe.Splesh;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        // The logger is optional, and without one onStart runs on every ON_START.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already dispatched. Bit 1 marks that
                // onStart has run.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
