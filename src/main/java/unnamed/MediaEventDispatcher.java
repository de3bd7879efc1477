/*
 * Sends media load events to every registered listener, each on that listener's own handler
 * through HandlerUtils.postOrRun. Each task gets this dispatcher, so listeners can read the window
 * index and period id it carries. withParameters builds dispatchers for other windows or periods
 * that share the same listener list. A listener added through one of them is therefore seen by
 * all.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher {
    public final int windowIndex;
    public final PeriodId mediaPeriodId;
    public final CopyOnWriteArrayList<ListenerEntry> listenerList;

    public MediaEventDispatcher() {
        // A dispatcher with no listeners yet, window index 0 and no period id.
        this(new CopyOnWriteArrayList(), 0, null);
    }

    /**
     * Converts microseconds to milliseconds with TimeUtil.toMillis.
     */
    public static final long usToMs(long j) {
        long millis = TimeUtil.toMillis(j);
        // the unset time marker passes through unchanged
        if (millis == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return millis;
    }

    public final MediaEventDispatcher withParameters(int i, PeriodId periodId) {
        // The list is shared, not copied. Only the window index and period id differ from this
        // dispatcher.
        return new MediaEventDispatcher(this.listenerList, i, periodId);
    }

    public final void notifyLoadStarted(LoadInfo loadInfo, LoadData loadData) {
        // A CopyOnWriteArrayList iterator walks a snapshot. A listener added or removed while
        // events go out does not change this loop and raises no ConcurrentModificationException.
        Iterator<ListenerEntry> it = this.listenerList.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            MediaEventListener listener = next.listener;
            // Each listener gets its own task, so a slow handler holds up only its own listener.
            HandlerUtils.postOrRun(next.handler, new LoadStartedTask(this, listener, loadInfo, loadData));
        }
    }

    public final void notifyLoadCompleted(LoadInfo loadInfo, LoadData loadData) {
        Iterator<ListenerEntry> it = this.listenerList.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            MediaEventListener listener = next.listener;
            HandlerUtils.postOrRun(next.handler, new LoadCompletedTask(this, listener, loadInfo, loadData));
        }
    }

    public final void notifyLoadCanceled(LoadInfo loadInfo, LoadData loadData) {
        Iterator<ListenerEntry> it = this.listenerList.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            MediaEventListener listener = next.listener;
            HandlerUtils.postOrRun(next.handler, new LoadCanceledTask(this, listener, loadInfo, loadData));
        }
    }

    /**
     * The IOException and the boolean are passed to every listener unchanged.
     */
    public final void notifyLoadError(LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        Iterator<ListenerEntry> it = this.listenerList.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            MediaEventListener listener = next.listener;
            HandlerUtils.postOrRun(next.handler, new LoadErrorTask(this, listener, loadInfo, loadData, iOException, z));
        }
    }

    public final void notifyUpstreamDiscarded(LoadData loadData) {
        Iterator<ListenerEntry> it = this.listenerList.iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            MediaEventListener listener = next.listener;
            HandlerUtils.postOrRun(next.handler, new UpstreamDiscardedTask(this, listener, loadData));
        }
    }

    public MediaEventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int i, PeriodId periodId) {
        this.listenerList = copyOnWriteArrayList;
        this.windowIndex = i;
        this.mediaPeriodId = periodId;
    }
}
