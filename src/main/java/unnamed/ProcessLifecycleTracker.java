package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Process-wide lifecycle built from activity callbacks. It counts started and resumed activities
 * and moves the registry only on the first start or resume.
 */
public class ProcessLifecycleTracker implements LifecycleOwner {

    public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();
    public Handler handler;
    public int startCount = 0;
    public int resumeCount = 0;
    public boolean paused = true;
    public boolean stopped = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    /**
     * ON_PAUSE is sent only if nothing is resumed. ON_STOP follows only if nothing is started and
     * paused is set, so the pause check must run first.
     */
    public Runnable delayedStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (ProcessLifecycleTracker.this.resumeCount == 0) {
                ProcessLifecycleTracker.this.paused = true;
                ProcessLifecycleTracker.this.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            if (ProcessLifecycleTracker.this.startCount == 0 && ProcessLifecycleTracker.this.paused) {
                ProcessLifecycleTracker.this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                ProcessLifecycleTracker.this.stopped = true;
            }
        }
    };

    /**
     * Receives the start, resume, pause and stop of every activity of the app once attach has
     * registered it.
     */
    public Application.ActivityLifecycleCallbacks listener = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStarted();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityResumed();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityPaused();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStopped();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Called once when the app starts: the process is created with nothing started or resumed,
     * and the activity callbacks drive the registry from then on.
     */
    public void attach(Application application) {
        this.handler = new Handler();
        this.startCount = 0;
        this.resumeCount = 0;
        this.paused = true;
        this.stopped = true;
        this.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(this.listener);
    }

    /**
     * The last pause waits 700 ms before delayedStopRunnable sends ON_PAUSE and ON_STOP, so a
     * hand-over between two activities does not look like the app going to the background.
     */
    public void activityPaused() {
        this.resumeCount--;
        if (this.resumeCount == 0) {
            this.handler.postDelayed(this.delayedStopRunnable, 700);
        }
    }

    public void activityStopped() {
        this.startCount--;
        if (this.startCount == 0 && this.paused) {
            this.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            this.stopped = true;
        }
    }

    public void activityResumed() {
        this.resumeCount++;
        // On the first resume, a paused process dispatches ON_RESUME. Otherwise a pending
        // delayedStopRunnable is cancelled, so no pause or stop is sent.
        if (this.resumeCount == 1) {
            if (this.paused) {
                this.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.paused = false;
                return;
            }
            this.handler.removeCallbacks(this.delayedStopRunnable);
        }
    }

    public void activityStarted() {
        this.startCount++;
        // stopped prevents a second ON_START when the count returns to one without an ON_STOP in
        // between.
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
