/*
 * A heads-up popup for one push message, showing a title, a description and a rounded icon.
 * Callers pass the entity to setData, which fills the views, starts a five-second auto-dismiss
 * timer and calls update on the window. The timer's disposable is held in disposableHelper, and
 * dismiss disposes it, so closing the popup by hand cancels the pending timer. Every touch on the
 * content view goes to a GestureDetector. A fling left, right or up slides and fades the view off
 * before dismissing. A confirmed single tap opens the push detail screen with the entity as JSON,
 * reports the message status and dismisses.
 */
package com.ralrarix.motorfans.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenderen.android.framework.BasePopupWindow;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.RxDisposableHelper;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.data.push.entity.PushResultEntity;
import com.ralrarix.motorfans.data.push.helper.UpdateMsgStatusController;
import com.ralrarix.motorfans.message.MotorPushActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：一条推送信息
 */
public class NotificationPopWin extends BasePopupWindow {

    private static final String TAG = "NotificationPopWin";

    /**
     * Null until setData runs; initView and initData both return early while it is null.
     */
    public PushResultEntity pushData;

    public RelativeLayout rootLayout;
    public ImageView iconView;
    public TextView titleView;
    public TextView contentTextView;

    /**
     * Also registered with disposableHelper, which is what cancels it on dismiss.
     */
    public Disposable timerDisposable;
    public GestureDetector gestureDetector;
    public RxDisposableHelper disposableHelper;

    private final GestureDetector.SimpleOnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                // Distance is in pixels between the down and up events; velocity is in pixels per
                // second as GestureDetector reports it.
                private static final int SWIPE_DISTANCE_THRESHOLD = 120;
                private static final int SWIPE_VELOCITY_THRESHOLD = 200;

                @Override
                public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY) {
                    // Checks run in order: leftward, then rightward, then upward. A downward
                    // fling, or one that is too short or too slow, falls through to super and is
                    // not consumed. Example: down at x=400 and up at x=250 with velocityX -900
                    // gives 150 > 120 and 900 > 200, so the view slides left by its width.
                    if (downEvent.getX() - upEvent.getX() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        L.d(TAG, "swipe right to left");
                        animateSlideX(-contentView.getWidth());
                        return true;
                    } else if (upEvent.getX() - downEvent.getX() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        L.d(TAG, "swipe left to right");
                        animateSlideX(contentView.getWidth());
                        return true;
                    } else if (downEvent.getY() - upEvent.getY() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        L.d(TAG, "bottom to top");
                        animateSlideY(-contentView.getHeight());
                        return true;
                    }
                    return super.onFling(downEvent, upEvent, velocityX, velocityY);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // 跳转到新页面
                    MotorPushActivity.newInstance(getContext(), GsonUtil.toJson(pushData));
                    // The uid is turned into a String by concatenating it with an empty literal.
                    UpdateMsgStatusController.getInstance().updateMsgStatus("" + IUserInfoHolder.userInfo.getUid(),
                            pushData.getNotifyId(), pushData.getNotifyType());
                    dismiss();
                    return true;
                }
            };

    public NotificationPopWin(Context context) {
        // The window spans the full width and takes its content's height.
        super(context, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Field initializers run before the constructor body, so gestureListener is already set
        // here.
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        disposableHelper = new RxDisposableHelper();
    }

    private void animateSlideX(final int distance) {
        // Translation goes from 0 to distance while alpha goes from 1 to 0; both run together over
        // 300 ms.
        ObjectAnimator slideXAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, 0.0f, distance);
        ObjectAnimator fadeXAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setTarget(contentView);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the translation equals distance, so subtracting it brings the view
                // back to 0. Alpha is reset to 1 as well, so a reshown window appears in place.
                // Example: -1080 minus -1080 gives 0.
                contentView.setTranslationX(contentView.getTranslationX() - distance);
                contentView.setAlpha(1.0f);
                NotificationPopWin.this.dismiss();
            }
        });
        set.playTogether(slideXAnimator, fadeXAnimator);
        set.start();
    }

    private void animateSlideY(final int distance) {
        // Same as the horizontal slide, but the property is given by name, "translationY".
        ObjectAnimator slideYAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0.0f, distance);
        ObjectAnimator fadeYAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setTarget(contentView);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the vertical offset and alpha before dismissing, for the same reason as
                // the horizontal slide.
                contentView.setTranslationY(contentView.getTranslationY() - distance);
                contentView.setAlpha(1.0f);
                NotificationPopWin.this.dismiss();
            }
        });
        set.playTogether(slideYAnimator, fadeYAnimator);
        set.start();
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_head_up_push_view;
    }

    @Override
    public void bindView() {
        super.bindView();
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.layout_root);
        iconView = (ImageView) contentView.findViewById(R.id.img_icon);
        titleView = (TextView) contentView.findViewById(com.ralrarix.mtvideo.R.id.tv_title);
        contentTextView = (TextView) contentView.findViewById(R.id.tv_content);
    }

    @Override
    public void dismiss() {
        // Disposing first stops any pending timer from calling dismiss again after this close.
        if (null != disposableHelper) {
            disposableHelper.dispose();
        }
        super.dismiss();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        // Flowable.timer emits once after five seconds on a background scheduler. observeOn moves
        // onNext to the main thread, where dismissing the window is allowed.
        if (null != disposableHelper && null != pushData) {
            timerDisposable = Flowable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<Long>() {
                        @Override
                        public void onNext(Long values) {
                            NotificationPopWin.this.dismiss();
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // Each setData call adds another timer here; whichever fires first closes the window
            // and disposes the rest.
            disposableHelper.addDisposable(timerDisposable);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        // Returning true consumes every event, so the detector sees the full down-to-up sequence
        // it needs to recognise flings and taps.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float downY = -1.0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void initView() {
        // Assigning to a ContentBean shows that PushResultEntity is a ContentBean, which is where
        // the content field comes from.
        ContentBean bean = pushData;
        if (null == bean)
            return;

        titleView.setText(CommonUtil.isNull(bean.content));
        contentTextView.setText(CommonUtil.isNull(pushData.contentDesc));
        // The notification drawable shows while loading, when the URL is null and when loading
        // fails. The image is center-cropped and then given 16-pixel rounded corners.
        GlideApp.with(iconView)
                .load(pushData.getImgUrl())
                .placeholder(R.drawable.ic_notification)
                .fallback(R.drawable.ic_notification)
                .error(R.drawable.ic_notification)
                .transforms(new CenterCrop(), new RoundedCorners(16))
                .into(iconView);
    }

    /**
     * initView fills the views, initData starts the auto-dismiss timer, and update is then called
     * on the window.
     */
    public void setData(PushResultEntity pushData) {
        this.pushData = pushData;
        initView();
        initData();
        update();
    }
}
