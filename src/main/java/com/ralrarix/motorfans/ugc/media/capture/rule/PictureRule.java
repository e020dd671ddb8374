/*
 * Turns a tap on a ComposeButton into a photo request. The click listener that loadComposeBtnRule
 * installs plays a short pulse on the button's ring and start icon. In the same click it calls
 * Interact.onTakePicture, without waiting for the animation to finish. start scales the ring up
 * and the icon down over 80 ms, and its end listener chains into end, which scales both back to
 * 1.0, so one tap runs about 160 ms of animation. The composeButton field is set only in
 * loadComposeBtnRule, which must run before any click.
 */
package com.ralrarix.motorfans.ugc.media.capture.rule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrarix.motorfans.ugc.media.capture.widget.ComposeActionRule;
import com.ralrarix.motorfans.ugc.media.capture.widget.ComposeButton;

public class PictureRule implements ComposeActionRule {
    private static final String TAG = "PictureRule";
    /**
     * Optional callback; when it is null a click still plays the pulse but reports nothing.
     */
    private Interact interact;
    private ComposeButton composeButton;

    public static final class Builder {
        private Interact interact;

        private Builder() {
        }

        public Builder interact(Interact val) {
            interact = val;
            return this;
        }

        public PictureRule build() {
            return new PictureRule(this);
        }
    }

    /**
     * Copies whatever the builder holds, which is null if interact was never called on it.
     */
    private PictureRule(Builder builder) {
        setInteract(builder.interact);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    @Override
    public void loadComposeBtnRule(ComposeButton composeButton) {
        // Kept so start and end can reach the ring and icon views on every later click.
        this.composeButton = composeButton;
        composeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
                if (interact != null) {
                    interact.onTakePicture();
                }
            }
        });
    }

    private void start() {
        // A single-value ofFloat animates from the view's current scale to the target, so a tap
        // during a running pulse starts from wherever that pulse left the views.
        ObjectAnimator animator_1_1 = ObjectAnimator.ofFloat(composeButton.mIvRecordRing, "scaleX", 1.4f);
        ObjectAnimator animator_2_1 = ObjectAnimator.ofFloat(composeButton.mIvRecordRing, "scaleY", 1.4f);
        // The pivot is the centre in whole pixels, because the division is on ints: a measured
        // width of 121 gives a pivot of 60.
        composeButton.mIvRecordRing.setPivotX(composeButton.mIvRecordRing.getMeasuredWidth() / 2);
        composeButton.mIvRecordRing.setPivotY(composeButton.mIvRecordRing.getMeasuredHeight() / 2);

        ObjectAnimator animator_1_2 = ObjectAnimator.ofFloat(composeButton.mIvRecordStart, "scaleX", 0.8f);
        ObjectAnimator animator_2_2 = ObjectAnimator.ofFloat(composeButton.mIvRecordStart, "scaleY", 0.8f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(80);
        animatorSet.setInterpolator(new LinearInterpolator());

        animatorSet.play(animator_1_1).with(animator_2_1)
                .with(animator_1_2).with(animator_2_2);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Asks the parent to lay out again and redraws the ring at its enlarged size
                // before the shrink phase begins.
                composeButton.getParent().requestLayout();
                composeButton.mIvRecordRing.invalidate();
                // Starting the reverse set only from this listener keeps the grow and shrink
                // phases in sequence instead of running them together.
                end();
            }
        });
        animatorSet.start();
    }

    /**
     * Brings the ring and the start icon back to scale 1.0 over 80 ms, starting from the 1.4 and
     * 0.8 that start normally leaves them at.
     */
    private void end() {
        ObjectAnimator animator_1_1 = ObjectAnimator.ofFloat(composeButton.mIvRecordRing, "scaleX", 1.0f);
        ObjectAnimator animator_2_1 = ObjectAnimator.ofFloat(composeButton.mIvRecordRing, "scaleY", 1.0f);
        composeButton.mIvRecordRing.setPivotX(composeButton.mIvRecordRing.getMeasuredWidth() / 2);
        composeButton.mIvRecordRing.setPivotY(composeButton.mIvRecordRing.getMeasuredHeight() / 2);
        composeButton.mIvRecordRing.invalidate();

        ObjectAnimator animator_1_2 = ObjectAnimator.ofFloat(composeButton.mIvRecordStart, "scaleX", 1.0f);
        ObjectAnimator animator_2_2 = ObjectAnimator.ofFloat(composeButton.mIvRecordStart, "scaleY", 1.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(80);
        animatorSet.setInterpolator(new LinearInterpolator());

        animatorSet.play(animator_1_1).with(animator_2_1)
                .with(animator_1_2).with(animator_2_2);
        animatorSet.start();
    }

    public void setInteract(Interact interact) {
        this.interact = interact;
    }

    public interface Interact {
        void onTakePicture();
    }
}
