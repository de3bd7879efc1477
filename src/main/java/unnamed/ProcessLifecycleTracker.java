/*
 * Folds activity start and resume calls into one process-wide LifecycleRegistry. The first start
 * or resume after the process was stopped or paused emits ON_START or ON_RESUME.
 * delayedStopRunnable emits ON_PAUSE once no activity is resumed, and ON_STOP once none is started
 * and the process is paused.
 */
package unnamed;

import android.os.Handler;

public class ProcessLifecycleTracker implements LifecycleOwner {

    public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();
    public Handler handler;
    public int startCount = 0;
    public int resumeCount = 0;
    /**
     * Both flags begin true so that the first activity start and the first resume emit their
     * events.
     */
    public boolean paused = true;
    public boolean stopped = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public Runnable delayedStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (ProcessLifecycleTracker.this.resumeCount == 0) {
                ProcessLifecycleTracker.this.paused = true;
                ProcessLifecycleTracker.this.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            // Runs after the pause check so that a pause set just above also allows the stop.
            if (ProcessLifecycleTracker.this.startCount == 0 && ProcessLifecycleTracker.this.paused) {
                ProcessLifecycleTracker.this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                ProcessLifecycleTracker.this.stopped = true;
            }
        }
    };

    public ActivityLifecycleReporter.Listener listener = new ActivityLifecycleReporter.Listener() {
    };

    public void activityResumed() {
        this.resumeCount++;
        if (this.resumeCount == 1) {
            if (this.paused) {
                this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.paused = false;
                return;
            }
            // If the process was still resumed, a pending delayedStopRunnable is cancelled so no
            // ON_PAUSE or ON_STOP follows.
            this.handler.removeCallbacks(this.delayedStopRunnable);
        }
    }

    public void activityStarted() {
        this.startCount++;
        if (this.startCount == 1 && this.stopped) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.stopped = false;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }

}
