/*
 * Pages a ViewPager forward on a timer run by a main-looper Handler. startAutoScroll posts
 * scrollRunnable, which moves one page through scrollOnce and then reposts itself after interval,
 * so the chain keeps running until its callbacks are removed. dispatchTouchEvent removes and
 * reposts that runnable around a touch when stopScrollWhenTouch is set, and detaching from the
 * window removes it.
 */
package frames.photoframe.animalframe.More;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves to the next page every interval. With cycle set, the last page is followed
 * by the first; with stopScrollWhenTouch set, a touch stops the scrolling until the finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Delay in milliseconds between page moves. It is read at each repost, so a new value applies
     * from the next step.
     */
    public long interval = 1500;
    public boolean cycle = false;
    public boolean stopScrollWhenTouch = false;
    public boolean autoScroll = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a second call from starting a second chain of posts.
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void scrollOnce() {
        // With no adapter or a single page there is nothing to move to, but the runnable still
        // reposts and checks again later.
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: with 3 pages and page 2 showing, next is 3. That wraps to 0 with cycle set;
        // otherwise the pager stays put while the runnable keeps reposting.
        if (next >= getAdapter().getCount()) {
            if (!cycle) {
                return;
            }
            next = 0;
        }
        setCurrentItem(next, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && autoScroll) {
                handler.removeCallbacks(scrollRunnable);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && autoScroll) {
                handler.postDelayed(scrollRunnable, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callbacks stops page moves once the view has left its window.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
