/*
 * An animator listener for one change animation of TimelineItemAnimator. On end it detaches
 * itself, restores the item view to full alpha and zero translation, and notifies the animator. It
 * then removes the record's view holder from runningChanges and calls checkAllDone. On start it
 * only requires a non-null adapter.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final TimelineItemAnimator.ChangeRecord holder;
    public final ViewPropertyAnimator animator;
    public final View itemView;
    public final TimelineItemAnimator adapter;

    public ViewAnimatorListener(TimelineItemAnimator adapter, TimelineItemAnimator.ChangeRecord holder, ViewPropertyAnimator animator, View itemView) {
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaching first keeps this listener from firing again if the view's ViewPropertyAnimator
        // is reused for another animation.
        this.animator.setListener(null);
        // Resetting alpha and translation keeps a partial fade or offset from staying on a view
        // that RecyclerView may reuse.
        itemView.setAlpha(1);
        itemView.setTranslationX(0);
        itemView.setTranslationY(0);
        adapter.onAnimationDone(holder.holder);
        // Removal comes before checkAllDone, so the finished item no longer counts as running when
        // completion is checked.
        adapter.runningChanges.remove(holder.holder);
        adapter.checkAllDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        TimelineItemAnimator adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = holder.holder;
        Objects.requireNonNull(adapter);
    }
}
