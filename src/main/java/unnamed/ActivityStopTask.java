/*
 * Reports that an activity has stopped to a remote event service as a queued task. The constructor
 * captures the adapter and the activity, and execute later wraps the activity and forwards it
 * together with the task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

public final class ActivityStopTask extends ServiceTask {
    public final Activity activity;
    public final LifecycleCallbackAdapter callbacks;

    public ActivityStopTask(LifecycleCallbackAdapter callbacks, Activity activity) {
        super(callbacks.client, true);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        LifecycleCallbackAdapter owner = this.callbacks;
        ActivityEventService service = owner.client.service;
        // Throws NullPointerException if the client's service is still null when the task runs.
        Objects.requireNonNull(service, "null reference");
        service.onActivityStopped(new WrappedObject<>(this.activity), this.timestamp);
    }
}
