/*
 * Snaps a RecyclerView to a target view once scrolling settles. scrollListener notes any nonzero
 * scroll and, at the next idle state, calls snapToTarget. snapToTarget smooth-scrolls by the
 * distance that subclasses compute for the view they choose. Nothing happens while recyclerView is
 * null or has no layout manager.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SnapScrollListener extends RecyclerView.OnFlingListener {
    public RecyclerView recyclerView;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Becomes true once movement occurs after the last snap, and is cleared before snapping.
        public boolean scrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The snap's own scroll sets the flag again, and the next idle
            // pass finds zero distance and stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.scrolled) {
                this.scrolled = false;
                SnapScrollListener.this.snapToTarget();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Callbacks with zero deltas do not count as scrolling.
            if (dx != 0 || dy != 0) {
                this.scrolled = true;
            }
        }
    };

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public void snapToTarget() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
            View snapView = findSnapView(layoutManager);
            if (snapView != null) {
                int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
                // A zero distance means the view is already aligned, so no scroll starts.
                // Integer.MIN_VALUE is RecyclerView's undefined duration, which lets it derive the
                // time from the distance.
                if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                    this.recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1], null, Integer.MIN_VALUE, false);
                }
            }
        }
    }
}
