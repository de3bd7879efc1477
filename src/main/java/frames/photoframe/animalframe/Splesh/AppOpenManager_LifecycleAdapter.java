package frames.photoframe.animalframe.Splesh;

import unnamed.jk;
import unnamed.kk;
import unnamed.ok;
import unnamed.tk;

/**
 * Forwards only ON_START to AppOpenManager.onStart. The any-event pass and all other events are
 * ignored.
 */
public class AppOpenManager_LifecycleAdapter implements jk {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void a(ok owner, kk.a event, boolean onAny,
                  tk logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == kk.a.ON_START) {
            if (hasLogger) {
                // Record the call and skip it if onStart was already dispatched
                Integer calledMask = logger.a.get("onStart");
                // A missing entry counts as not yet called. Bit 1 marks that onStart has run.
                int mask = calledMask != null ? calledMask : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
