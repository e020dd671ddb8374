/*
 * Splits touches on a ComposeButton into a tap, reported through Interact.onSingleClick, and a
 * long press that runs as a timed recording. The touch listener passes every event to a
 * GestureDetector, whose tap and long-press callbacks drive onSingleClick and onLongPress. A long
 * press scales the button, shows the progress bar and starts a 25 ms main-thread ticker that fills
 * the bar. A finger lift, a cancel or the ticker passing the bar's maximum each run onPressFinish,
 * which reverses the animation, hides and resets the bar and reports the elapsed milliseconds.
 * inLongPress and duration are the state that the listener, the ticker and the finish step share.
 */
package com.ralrarix.motorfans.ugc.media.capture.rule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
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

public final class VideoAndPictureRule implements ComposeActionRule {
    private static final String TAG = "VideoAndPictureRule";
    private Interact interact;
    private final GestureDetector mGestureDetector;
    /**
     * True from onLongPress until onPressFinish. The touch listener finishes a press only while
     * this is set, so a press the timer already ended is not reported again when the finger lifts.
     */
    private boolean inLongPress = false;
    private ComposeButton composeButton;
    /**
     * Handle of the running ticker; it is null whenever no long press is being timed.
     */
    private Disposable tikTokSubscription;
    /**
     * Milliseconds counted by the ticker so far; stopTikTok resets it to 0.
     */
    private int duration;

    public VideoAndPictureRule(Context context) {
        // GestureDetector does not deliver onSingleTapUp for a touch that already became a long
        // press, so a single touch reaches only one of these two callbacks.
        mGestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        VideoAndPictureRule.this.onSingleClick();
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        VideoAndPictureRule.this.onLongPress();
                    }
                });
    }

    public static final class Builder {
        private Context context;
        private Interact interact;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder interact(Interact val) {
            interact = val;
            return this;
        }

        public VideoAndPictureRule build() {
            return new VideoAndPictureRule(this);
        }
    }

    private VideoAndPictureRule(Builder builder) {
        // Chains to the public constructor so the GestureDetector is built with the builder's
        // context, then copies the optional listener.
        this(builder.context);
        setInteract(builder.interact);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void loadComposeBtnRule(ComposeButton composeButton) {
        this.composeButton = composeButton;
        // Lets the button's own touch handling consume the events the detector leaves unhandled,
        // so the up or cancel that ends a long press still reaches this listener.
        composeButton.setLongClickable(true);

        composeButton.setOnTouchListener((v, event) -> {
            // This check runs before the event reaches the detector, so an up or cancel after a
            // long press finishes the recording here.
            if (inLongPress && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                inLongPress = false;

                L.d(TAG, "cancel long press");
                onPressFinish();
            }
            return mGestureDetector.onTouchEvent(event);
        });
    }


    private void onSingleClick() {
        inLongPress = false;
        L.d(TAG, "single click");

        if (null != interact) {
            interact.onSingleClick();
        }
    }

    private void onLongPress() {
        inLongPress = true;
        L.d(TAG, "start long press");
        startRecord();

        composeButton.progressBar.setVisibility(View.VISIBLE);
        if (interact != null) {
            interact.onLongPressed();
            // The bar's maximum is in milliseconds plus 400: maxSeconds 15 gives 15400. With no
            // listener the bar keeps whatever maximum it already had.
            composeButton.progressBar.setMaxValue(interact.maxSeconds() * 1000 + 400);
        }

        startTikTok();
    }

    private void startTikTok() {
        // interval emits 0, 1, 2 and so on from its own scheduler. observeOn moves each tick to
        // the main thread, because onNext touches views and the shared fields.
        tikTokSubscription = Observable.interval(25, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        if (aLong == null) {
                            aLong = Long.valueOf(0);
                        }
                        L.d(TAG, "onNext:" + aLong);

                        // Tick n stands for (n + 1) * 25 ms, so tick 0 gives 25 and tick 9 gives
                        // 250. The local shadows the field, hence the qualified write.
                        int duration = (int) ((aLong + 1) * 25);
                        VideoAndPictureRule.this.duration = duration;

                        // With a maximum of 15400, tick 615 gives 15400 and still fills the bar,
                        // while tick 616 gives 15425 and ends the press.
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
        // It zeroes the count and then nulls the handle, so a second call, or a call when no
        // ticker ran, does nothing more.
        duration = 0;
        if (null != tikTokSubscription) {
            if (!tikTokSubscription.isDisposed()) {
                tikTokSubscription.dispose();
            }
            tikTokSubscription = null;
        }
    }

    private void onPressFinish() {
        // Cleared here as well, so that after the timer ends the press the touch listener ignores
        // the finger lift that follows.
        inLongPress = false;
        pauseRecord();
        composeButton.progressBar.setVisibility(View.GONE);
        // Read before stopTikTok zeroes it; a press released before the first tick reports 0.
        int tmpDuration = duration;
        stopTikTok();

        if (interact != null) {
            interact.onLongPressCanceled(tmpDuration);
            composeButton.progressBar.setProgress(0);
        }
    }

    /**
     * Grows the ring to 1.4 and shrinks the start icon to 0.8 over 80 ms, starting from their
     * current scale. It reads composeButton, so it works only after loadComposeBtnRule.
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
                composeButton.getParent().requestLayout();
                composeButton.mIvRecordRing.invalidate();
            }
        });
        animatorSet.start();
    }

    /**
     * Animates both views back to 1.0 over 80 ms from whatever scale they hold when it is called.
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
     * maxSeconds is read once per long press, and onLongPressCanceled receives the elapsed
     * milliseconds: a multiple of 25, or 0.
     */
    public interface Interact {
        void onSingleClick();

        void onLongPressed();

        int maxSeconds();

        void onLongPressCanceled(int duration);
    }
}
