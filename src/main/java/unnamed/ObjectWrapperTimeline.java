package unnamed;

/**
 * Forwards a timeline but replaces one chosen window uid with SINGLE_WINDOW_UID and one chosen
 * period uid with PERIOD_PLACEHOLDER. It maps the placeholder back to the real uid when looking up
 * a period index, so lookups by the placeholder still resolve.
 */
public final class ObjectWrapperTimeline extends ForwardingTimeline {
    public static final Object PERIOD_PLACEHOLDER = new Object();
    public final Object wrappedWindowId;
    public final Object wrappedPeriodId;

    public ObjectWrapperTimeline(MediaTimeline timeline, Object obj, Object obj2) {
        super(timeline);
        this.wrappedWindowId = obj;
        this.wrappedPeriodId = obj2;
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        this.timeline.getWindow(i, window, j);
        if (EqualityUtil.areEqual(window.uid, this.wrappedWindowId)) {
            window.uid = TimelineWindow.SINGLE_WINDOW_UID;
        }
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        this.timeline.getPeriod(i, period, z);
        // The uid is swapped only when the caller asked for ids (z is true). Otherwise it stays as
        // the wrapped timeline set it.
        if (EqualityUtil.areEqual(period.uid, this.wrappedPeriodId) && z) {
            period.uid = PERIOD_PLACEHOLDER;
        }
        return period;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        MediaTimeline wrapped = this.timeline;
        // The placeholder is translated back to wrappedPeriodId. If that id is null, the
        // placeholder itself is passed through to the wrapped timeline.
        if (PERIOD_PLACEHOLDER.equals(obj)) {
            Object obj2 = this.wrappedPeriodId;
            if (obj2 != null) {
                obj = obj2;
            }
        }
        return wrapped.getIndexOfPeriod(obj);
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uid = this.timeline.getUidOfPeriod(i);
        if (EqualityUtil.areEqual(uid, this.wrappedPeriodId)) {
            return PERIOD_PLACEHOLDER;
        }
        return uid;
    }
}
