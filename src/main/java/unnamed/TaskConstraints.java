/*
 * Value object for a task's run conditions: battery, charging, idle and storage flags, a network
 * requirement, content URI triggers, and a minimum latency and deadline in milliseconds. Instances
 * come from a Builder, from a copy of another instance, or from the empty constructor. equals and
 * hashCode cover the same eight fields, so equal instances hash alike.
 */
package unnamed;

import android.os.Build;

public final class TaskConstraints {
    /**
     * Built from a default Builder, so there is no network requirement and all flags are false; on
     * API 24 and up it also takes the builder's empty triggers.
     */
    public static final TaskConstraints DEFAULT = new Builder().build();
    public long deadlineMillis = -1L;
    public boolean charging;
    public ContentTriggers contentUriTriggers = new ContentTriggers();
    public NetworkRequirement networkType = NetworkRequirement.NOT_REQUIRED;
    public long minimumLatencyMillis = -1L;
    public boolean batteryNotLow = false;
    public boolean deviceIdle;
    public boolean storageNotLow;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (TaskConstraints.class == obj.getClass()) {
            TaskConstraints constraints = (TaskConstraints) obj;
            if (batteryNotLow != constraints.batteryNotLow) {
                return false;
            }
            if (charging != constraints.charging) {
                return false;
            }
            if (deviceIdle != constraints.deviceIdle) {
                return false;
            }
            if (storageNotLow != constraints.storageNotLow) {
                return false;
            }
            if (minimumLatencyMillis != constraints.minimumLatencyMillis) {
                return false;
            }
            if (deadlineMillis != constraints.deadlineMillis) {
                return false;
            }
            if (networkType != constraints.networkType) {
                return false;
            }
            ContentTriggers triggers = contentUriTriggers;
            ContentTriggers otherTriggers = constraints.contentUriTriggers;
            return triggers.equals(otherTriggers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, with each boolean adding 1 or 0.
        int n = ((((networkType.hashCode() * 31 + (batteryNotLow ? 1 : 0)) * 31 + (charging ? 1 : 0)) * 31 + (deviceIdle ? 1 : 0)) * 31 + (storageNotLow ? 1 : 0)) * 31;
        long l = minimumLatencyMillis;
        long l2 = deadlineMillis;
        // Each long is folded as (int)(l ^ l >>> 32); the default -1 gives 0xFFFFFFFF00000000,
        // which casts to 0.
        return contentUriTriggers.hashCode() + ((n + (int) (l ^ l >>> 32)) * 31 + (int) (l2 ^ l2 >>> 32)) * 31;
    }

    public TaskConstraints(Builder builder) {
        batteryNotLow = false;
        charging = false;
        deviceIdle = false;
        storageNotLow = false;
        // Below API 24 the triggers keep the field's fresh empty instance and latency and deadline
        // keep their -1 defaults; on API 24 and up the builder's triggers are used.
        if (Build.VERSION.SDK_INT >= 24) {
            contentUriTriggers = builder.contentUriTriggers;
            minimumLatencyMillis = -1;
            deadlineMillis = -1;
        }
        networkType = builder.networkType;
    }

    /**
     * Copies the flags, the network type and the same triggers reference; latency and deadline are
     * not copied and stay at -1.
     */
    public TaskConstraints(TaskConstraints constraints) {
        batteryNotLow = constraints.batteryNotLow;
        charging = constraints.charging;
        networkType = constraints.networkType;
        deviceIdle = constraints.deviceIdle;
        storageNotLow = constraints.storageNotLow;
        contentUriTriggers = constraints.contentUriTriggers;
    }

    public TaskConstraints() {
    }

    public static final class Builder {
        public ContentTriggers contentUriTriggers = new ContentTriggers();
        public NetworkRequirement networkType = NetworkRequirement.NOT_REQUIRED;

        public TaskConstraints build() {
            return new TaskConstraints(this);
        }
    }
}
