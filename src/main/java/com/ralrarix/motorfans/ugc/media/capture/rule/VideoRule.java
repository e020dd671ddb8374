/*
 * Turns holding a ComposeButton into a timed recording that starts the moment the finger goes
 * down, with no long-press delay. On down, the touch listener calls onPress, which scales the
 * button, shows the progress bar, tells Interact and starts a 25 ms main-thread ticker. An up, a
 * cancel or the ticker passing the bar's maximum each run onPressFinish. That step reverses the
 * animation, hides and resets the bar and reports the elapsed milliseconds. The listener, the
 * ticker and the finish step share inPress, duration and the ticker handle, and loadComposeBtnRule
 * must run before any of them.
 */
package com.ralrarix.motorfans.ugc.media.capture.rule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.ugc.media.capture.widget.ComposeActionRule;
import com.ralrarix.motorfans.ugc.media.capture.widget.ComposeButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class VideoRule implements ComposeActionRule {
    private static final String TAG = "VideoRule";
    private Interact interact;
    /**
     * Set from touch down until onPressFinish. An up or cancel finishes the press only while this
     * is set, so a press the timer already ended is not reported twice.
     */
    private boolean inPress = false;
    private ComposeButton composeButton;
    /**
     * Ticker handle; it is null when no press is being timed.
     */
    private Disposable tikTokSubscription;
    /**
     * Elapsed milliseconds from the ticker; stopTikTok resets it to 0.
     */
    private int duration;

    public static final class Builder {
        private Interact interact;

        private Builder() {
        }

        public Builder interact(Interact val) {
            interact = val;
            return this;
        }

        public VideoRule build() {
            return new VideoRule(this);
        }
    }

    private VideoRule(Builder builder) {
        setInteract(builder.interact);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadComposeBtnRule(ComposeButton composeButton) {
        this.composeButton = composeButton;

        composeButton.setOnTouchListener((v, event) -> {
            // Returning true for the down is what keeps the later move, up and cancel events of
            // this gesture coming to the listener.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onPress();
                return true;
            }
            if (inPress && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                inPress = false;

                L.d(TAG, "cancel long press");
                onPressFinish();
                return true;
            }
            // Other events, including an up after the timer has already finished the press, are
            // left to the button's own handling.
            return false;
        });
    }


    private void onPress() {
        inPress = true;
        L.d(TAG, "start long press");
        startRecord();

        composeButton.progressBar.setVisibility(View.VISIBLE);
        if (interact != null) {
            interact.onPress();
            // The maximum is milliseconds plus 400: maxSeconds 10 gives 10400. With no listener
            // the bar's existing maximum stays.
            composeButton.progressBar.setMaxValue(interact.maxSeconds() * 1000 + 400);
        }

        // Started after the maximum is set, because every tick compares against it.
        startTikTok();
    }

    private void startTikTok() {
        // interval ticks on its own scheduler, and observeOn brings each tick to the main thread,
        // where the views and fields are changed.
        tikTokSubscription = Observable.interval(25, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (aLong == null) {
                            aLong = Long.valueOf(0);
                        }
                        L.d(TAG, "onNext:" + aLong);
                        // Tick n stands for (n + 1) * 25 ms, so the first tick reads 25. The local
                        // shadows the field, hence the qualified write.
                        int duration = (int) ((aLong + 1) * 25);
                        VideoRule.this.duration = duration;

                        // With a maximum of 10400, tick 415 gives 10400 and fills the bar, while
                        // tick 416 gives 10425 and ends the press.
                        if (duration <= composeButton.progressBar.getMaxValue()) {
                            composeButton.progressBar.setProgress(duration);
                        } else {
                            // maxSeconds over
                            onPressFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void stopTikTok() {
        // It zeroes the count and then nulls the handle, which makes a second call harmless.
        duration = 0;
        if (null != tikTokSubscription) {
            if (!tikTokSubscription.isDisposed()) {
                tikTokSubscription.dispose();
            }
            tikTokSubscription = null;
        }
    }

    private void onPressFinish() {
        // Cleared here as well, so a press the timer ended ignores the finger lift that follows.
        inPress = false;
        pauseRecord();
        composeButton.progressBar.setVisibility(View.GONE);
        // Saved before stopTikTok clears it; a release before the first tick reports 0.
        int tmpDuration = duration;
        stopTikTok();

        if (interact != null) {
            interact.onPressCanceled(tmpDuration);
            composeButton.progressBar.setProgress(0);
        }
    }

    /**
     * Grows the ring to 1.4 and shrinks the icon to 0.8 over 80 ms, starting from their current
     * scale. It reads composeButton, so it works only after loadComposeBtnRule.
     */
    public void startRecord() {
        ObjectAnimator animator_1_1 = ObjectAnimator.ofFloat(composeButton.mIvRecordRing, "scaleX", 1.4f);
        ObjectAnimator animator_2_1 = ObjectAnimator.ofFloat(composeButton.mIvRecordRing, "scaleY", 1.4f);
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
                // Lays out again and redraws the ring once it has reached its enlarged size.
                composeButton.getParent().requestLayout();
                composeButton.mIvRecordRing.invalidate();
            }
        });
        animatorSet.start();
    }

    /**
     * Animates both views back to 1.0 over 80 ms, starting from their current scale.
     */
    public void pauseRecord() {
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

    /**
     * onPressCanceled receives the elapsed milliseconds: a multiple of 25, or 0 if the finger
     * lifts before the first tick.
     */
    public interface Interact {
        void onPress();

        int maxSeconds();

        void onPressCanceled(int duration);
    }
}
