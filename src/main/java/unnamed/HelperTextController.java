/*
 * Manages the caption row under a TextInputLayout, where an error or a helper caption is shown.
 * Caption views go into a horizontal row built on first use, and indexes 0 and 1 share one
 * weighted frame so they overlap in a single slot. setCaptionState switches captions either by
 * fading and sliding them with an AnimatorSet or by swapping visibility at once, and it records
 * the shown state only when the switch finishes. updateCaptionState clears the error and retargets
 * from the error caption to the helper caption or to none.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import frames.photoframe.animalframe.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class HelperTextController {
    public final Context context;
    public final TextInputLayout inputLayout;

    /**
     * Created on the first addCaptionView call and kept after that, even when it is hidden.
     */
    public LinearLayout captionArea;
    /**
     * Counts captions added minus captions removed; when it reaches zero the row is hidden.
     */
    public int captionViewCount;

    /**
     * Has width 0 and weight 1, so it takes the row's leftover width while the captions at indexes
     * 0 and 1 stack inside it.
     */
    public FrameLayout errorTextView;

    /**
     * Set while a caption transition runs and cleared in onAnimationEnd, so cancelCurrentAnimation
     * sees only a live set.
     */
    public Animator errorTextViewCurrentAnim;
    /**
     * The pixel distance above its rest position from which a caption slides in.
     */
    public final float translationYOffset;

    // Caption state to show next: 0 none, 1 error, 2 helper text
    public int errorTextViewState;

    /**
     * Cleared by updateCaptionState; shouldShowError requires it to be non-empty.
     */
    public CharSequence errorText;

    public boolean errorTextEnabled;

    /**
     * The caption view for state 1.
     */
    public TextView errorTextOut;

    public CharSequence pendingErrorText;

    public int errorTextColor;

    public ColorStateList errorTextColorStateStr;

    // Caption state currently shown: 0 none, 1 error, 2 helper text
    public int helperTextViewState;

    public CharSequence helperText;

    /**
     * The caption view for state 2.
     */
    public TextView helperTextOut;
    public boolean helperTextEnabled;

    public int helperTextColor;

    public ColorStateList helperTextColorStateStr;

    public Typeface helperTextTypeface;

    public HelperTextController(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        translationYOffset = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }

    public void addCaptionView(final TextView captionView, final int captionViewIndex) {
        // The row and the frame are built together, only once.
        if (captionArea == null && errorTextView == null) {
            captionArea = new LinearLayout(context);
            captionArea.setOrientation(LinearLayout.HORIZONTAL);
            // The row spans the layout's width (-1, MATCH_PARENT) and wraps its height (-2,
            // WRAP_CONTENT).
            inputLayout.addView(captionArea, -1, -2);
            errorTextView = new FrameLayout(context);
            LinearLayout.LayoutParams errorFrameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            captionArea.addView(errorTextView, errorFrameParams);
            // Padding copies the edit text's own padding, so it is applied now only if an edit
            // text is already attached.
            if (inputLayout.getEditText() != null) {
                updateCaptionPadding();
            }
        }

        // Indexes 0 and 1 share the frame; other captions go straight into the row
        boolean toErrorTextView = captionViewIndex == 0 || captionViewIndex == 1;

        if (toErrorTextView) {
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.addView(captionView);
        } else {
            LinearLayout.LayoutParams helperTextOutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            captionArea.addView(captionView, helperTextOutParams);
        }
        captionArea.setVisibility(View.VISIBLE);
        // removeCaptionView decrements this count, so each add must be matched by one remove.
        captionViewCount++;
    }

    public void updateCaptionPadding() {
        if (captionArea != null && inputLayout.getEditText() != null) {
            View editText = inputLayout.getEditText();
            boolean isFontScaleAtLeast1_3 = MaterialHelpers.isFontScaleAtLeast1_3(context);
            View myLinearLayout = captionArea;
            AtomicInteger DEFAULT_START_PADDING = ViewHelpers.nextGeneratedId;
            // At font scale 1.3 or above, start, top and end padding come from the 1.3 dimens.
            // Otherwise start and end mirror the edit text's padding and top uses the default
            // dimen. Bottom padding is always 0.
            myLinearLayout.setPaddingRelative(getPaddingPx(isFontScaleAtLeast1_3, R.dimen.material_helper_text_font_1_3_padding_horizontal, editText.getPaddingStart()), getPaddingPx(isFontScaleAtLeast1_3, R.dimen.material_helper_text_font_1_3_padding_top, context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top)), getPaddingPx(isFontScaleAtLeast1_3, R.dimen.material_helper_text_font_1_3_padding_horizontal, editText.getPaddingEnd()), 0);
        }
    }

    public void cancelCurrentAnimation() {
        if (errorTextViewCurrentAnim != null) {
            this.errorTextViewCurrentAnim.cancel();
        }
    }

    public final void addStateAnimators(List<Animator> animators, boolean captionEnabled, TextView captionTextView, int captionTextState, int captionDisplayedState, int captionState) {
        // No animator is added for a caption that has no view or is disabled.
        if (captionTextView == null || !captionEnabled) {
            return;
        }
        // Only the caption being shown or hidden is animated. Example, switching from error (1) to
        // helper (2): the helper call matches the target and gets a 167 ms fade to alpha 1 plus a
        // 217 ms slide from -offset to 0; the error call matches only the shown state and gets
        // just a fade to 0.
        if (captionState == captionTextState || captionDisplayedState == captionTextState) {
            boolean captionShown = captionState == captionTextState;
            Animator captionAnimator = ObjectAnimator.ofFloat(captionTextView, View.ALPHA, captionShown ? 1f : 0f);
            captionAnimator.setDuration(167L);
            captionAnimator.setInterpolator(AnimationInterpolators.FADE);
            animators.add(captionAnimator);
            if (captionState == captionTextState) {
                Animator captionYAnimator =
                        ObjectAnimator.ofFloat(captionTextView, View.TRANSLATION_Y, -translationYOffset, 0f);
                captionYAnimator.setDuration(217L);
                captionYAnimator.setInterpolator(AnimationInterpolators.TRANSLATE);
                animators.add(captionYAnimator);
            }
        }
    }

    /**
     * True only when the target state is the error, its view exists and the error text is
     * non-empty.
     */
    public boolean shouldShowError() {
        return errorTextViewState == 1 && errorTextOut != null && !TextUtils.isEmpty(errorText);
    }

    public final int getPaddingPx(boolean is_1_3, int font1_3_DimenId, int fontDefaultPaddingStart) {
        return is_1_3 ? context.getResources().getDimensionPixelSize(font1_3_DimenId) : fontDefaultPaddingStart;
    }

    /**
     * Maps state 1 to the error view and 2 to the helper view; 0 or any other value gives null.
     */
    public final TextView getCaptionView(int captionTextState) {
        switch (captionTextState) {
            case 1:
                return errorTextOut;
            case 2:
                return helperTextOut;
            default:
                return null;
        }
    }

    public int getErrorTextColor() {
        // Returns -1 when no error view exists.
        return errorTextOut != null ? errorTextOut.getCurrentTextColor() : -1;
    }

    public final boolean shouldAnimateCaption(TextView captionTextOut, CharSequence captionText) {
        AtomicInteger generatedIds = ViewHelpers.nextGeneratedId;
        // Animates only when the layout is laid out and enabled, and either a state change is
        // pending, the view is missing, or its text differs from the given text.
        return inputLayout.isLaidOut() && inputLayout.isEnabled() && (errorTextViewState != helperTextViewState || captionTextOut == null || !TextUtils.equals(captionTextOut.getText(), captionText));
    }

    public final void setCaptionState(int captionDisplayedState, int captionTextState, boolean animate) {
        // With no state change, nothing is updated, including the input layout calls at the end.
        if (captionDisplayedState == captionTextState) {
            return;
        }

        if (animate) {
            AnimatorSet set = new AnimatorSet();
            // Stored so that a later cancelCurrentAnimation can stop this set.
            errorTextViewCurrentAnim = set;

            List<Animator> animators = new ArrayList<>();
            addStateAnimators(
                    animators, helperTextEnabled, helperTextOut, 2, captionDisplayedState,
                    captionTextState);
            addStateAnimators(animators, errorTextEnabled, errorTextOut, 1, captionDisplayedState, captionTextState);
            MaterialHelpers.playTogether(set, animators);

            TextView captionToHide = getCaptionView(captionDisplayedState);
            TextView captionToShow = getCaptionView(captionTextState);

            final int captionTextStateF = captionTextState;
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Runs for cancellation as well as for a normal finish, because
                    // Animator.cancel() calls onAnimationEnd. An interrupted transition therefore
                    // still commits its target state and resets the view being shown.
                    HelperTextController.this.helperTextViewState = captionTextStateF;
                    errorTextViewCurrentAnim = null;
                    if (captionToHide != null) {
                        captionToHide.setVisibility(View.INVISIBLE);
                        if (captionDisplayedState == 1 && errorTextOut != null) {
                            // A hidden error caption loses its text, so it cannot reappear with a
                            // stale message.
                            errorTextOut.setText(null);
                        }
                    }
                    if (captionToShow != null) {
                        captionToShow.setTranslationY(0f);
                        captionToShow.setAlpha(1f);
                    }
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    if (captionToShow != null) {
                        // The incoming caption is made visible before it fades in from its current
                        // alpha.
                        captionToShow.setVisibility(View.VISIBLE);
                    }
                }
            });
            set.start();
        } else {
            // This immediate path applies the same end result as the animated one at once, state
            // included.
            if (captionTextState != 0) {
                TextView captionTextView = getCaptionView(captionTextState);
                if (captionTextView != null) {
                    captionTextView.setVisibility(View.VISIBLE);
                    captionTextView.setAlpha(1f);
                }
            }
            if (captionDisplayedState != 0) {
                TextView captionTextView = getCaptionView(captionDisplayedState);
                if (captionTextView != null) {
                    captionTextView.setVisibility(View.INVISIBLE);
                    if (captionDisplayedState == 1) {
                        captionTextView.setText(null);
                    }
                }
            }
            this.helperTextViewState = captionTextState;
        }
        // Runs after both paths; in the animated path helperTextViewState still holds the old
        // state at this point.
        inputLayout.w();
        inputLayout.y(animate, false);
        inputLayout.F();
    }

    public void updateCaptionState() {
        errorText = null;
        // Cancelling first ends any running set through onAnimationEnd, which commits its state
        // before helperTextViewState is read below.
        cancelCurrentAnimation();
        // Retargets only while the error is the shown caption: to the helper (2) if it is enabled
        // and has text, otherwise to none (0). In any other case the target is left as it is.
        if (helperTextViewState == 1) {
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                errorTextViewState = 2;
            } else {
                errorTextViewState = 0;
            }
        }

        setCaptionState(
                helperTextViewState,
                errorTextViewState,
                shouldAnimateCaption(errorTextOut, null));
    }

    public void removeCaptionView(TextView captionView, int captionViewIndex) {
        if (captionArea == null) {
            return;
        }
        // Uses the same index rule as addCaptionView, so a caption must be removed with the index
        // it was added with.
        boolean fromErrorTextView = captionViewIndex == 0 || captionViewIndex == 1;
        if (fromErrorTextView && errorTextView != null) {
            errorTextView.removeView(captionView);
        } else {
            captionArea.removeView(captionView);
        }
        captionViewCount--;
        if (captionViewCount == 0) {
            // GONE takes the empty row out of layout; the row itself is kept for later captions.
            captionArea.setVisibility(View.GONE);
        }
    }

}
