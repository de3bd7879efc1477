/*
 * Snaps a RecyclerView so that the child nearest the middle of the visible area settles centred.
 * findSnapView picks the child whose centre is closest to the container centre.
 * calculateDistanceToFinalSnap returns, for each axis, how far to scroll to line that centre up
 * with the container's. Both work through orientation helpers that are cached per axis and rebuilt
 * when a different layout manager is passed in.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends SnapScrollListener {


    /**
     * Each cached helper is tied to the layout manager it was built for, which the getters compare
     * against.
     */
    public LayoutOrientationHelper verticalHelper;
    public LayoutOrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical one; an axis that cannot
        // scroll stays 0.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceFromCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Checked before canScrollHorizontally(), so when both are true only the vertical helper
        // chooses the view.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        // Neither axis scrolls, so there is no snap target.
        return null;
    }


    public final int distanceFromCenter(View targetView, LayoutOrientationHelper helper) {

        int childStart = helper.getChildStart(targetView);
        int childSize = helper.getChildSize(targetView);

        int containerSize = helper.getContainerSize();
        int containerStart = helper.getContainerStart();


        int containerCenter = containerStart + containerSize / 2;
        int childCenter = childStart + childSize / 2;

        // A positive result means the child's centre lies past the container centre. Example:
        // container start 0 and size 1000 give centre 500; child start 600 and size 200 give
        // centre 700, so 200 is returned. Integer halving drops the odd pixel.
        return childCenter - containerCenter;

    }


    public final View findCenterView(RecyclerView.LayoutManager layoutManager, LayoutOrientationHelper helper) {

        int childCount = layoutManager.getChildCount();
        // With no attached children there is nothing to snap to.
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;

        int containerSize = helper.getContainerSize();
        int containerStart = helper.getContainerStart();
        int containerCenter = containerStart + containerSize / 2;

        // Starting at MAX_VALUE makes the first child win the first comparison. Because the test
        // is a strict <, a tie keeps the earlier child.
        int closestDistance = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getChildStart(child) + helper.getChildSize(child) / 2;
            int distance = Math.abs(childCenter - containerCenter);
            if (distance < closestDistance) {
                closestDistance = distance;
                closestChild = child;
            }

        }

        return closestChild;

    }


    public final LayoutOrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when it is missing or was made for another layout manager, so
        // after a manager swap it never measures with the old one.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new VerticalOrientationHelper(layoutManager);
        }

        return verticalHelper;
    }


    public final LayoutOrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new HorizontalOrientationHelper(layoutManager);
        }

        return horizontalHelper;
    }

}
