/*
 * In-app banner for a push message that sits at the top of an activity's window. setPushData fills
 * title, text and icon, starts a five-second auto-close timer and adds the view to the activity's
 * decor view. A touch listener feeds a gesture detector: a left, right or upward fling animates
 * the banner away, and a confirmed single tap opens the push screen and reports the message
 * status. Each of these ends in dismiss, which runs only once, notifies the listener, cancels the
 * timer and detaches the view.
 */
package com.ralrarix.motorfans.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.data.push.entity.PushResultEntity;
import com.ralrarix.motorfans.data.push.helper.UpdateMsgStatusController;
import com.ralrarix.motorfans.message.MotorPushActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

public class NotificationPopView extends FrameLayout {

    private TextView titleView, contentView;
    private ImageView iconView;

    /**
     * Auto-close timer started in setPushData; disposed in dismiss so it cannot fire after the
     * banner is closed another way.
     */
    private Disposable dismissDisposable;
    /**
     * Set on the first dismiss so later calls, such as the timer firing after an animation has
     * ended, return at once.
     */
    private boolean dismissed;
    /**
     * Null until setPushData runs; a non-null value also blocks any later setPushData call.
     */
    private PushResultEntity pushData;

    public NotificationPopView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NotificationPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NotificationPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotificationPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Goes through the one-argument constructor, so the views are built before the listener is
     * stored.
     */
    public NotificationPopView(@NonNull Context context, @Nullable DismissListener dismissListener) {
        this(context);
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss(NotificationPopView view);
    }

    private DismissListener dismissListener;

    private void initViews() {
        // 为状态栏留出空间
        setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.app_head_up_push_view, this);
        iconView = findViewById(R.id.img_icon);
        titleView = findViewById(com.ralrarix.mtvideo.R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        setClickable(true);

        // Every event goes to the gesture detector and true is returned, so this view keeps
        // receiving the move and up events that fling and tap detection need.
        setOnTouchListener(new OnTouchListener() {
            // gestureListener is declared further down but is already assigned here, because field
            // initializers run before the constructor body calls initViews.
            public GestureDetector gestureDetector = new GestureDetector(getContext(), gestureListener);

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

    }

    private final String TAG = "NotificationPopView";

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        // Distances are in pixels and velocities in pixels per second, as MotionEvent and
        // GestureDetector report them.
        private static final int SWIPE_DISTANCE_THRESHOLD = 120;
        private static final int SWIPE_VELOCITY_THRESHOLD = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {


            // Checks run left, right, then up; a downward fling matches none and falls to the
            // default, which returns false. Example: start x 500, end x 300 and velocityX -800
            // give 200 > 120 and 800 > 200, so the banner slides left by its width.
            if (e1.getX() - e2.getX() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                //向左滑动
                L.d(TAG, "swipe right to left");
                animateDismissHorizontal(-getWidth());
                return true;

            } else if (e2.getX() - e1.getX() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                //向右滑动
                L.d(TAG, "swipe left to right");
                animateDismissHorizontal(getWidth());
                return true;

            } else if (e1.getY() - e2.getY() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                //向上滑动
                L.d(TAG, "bottom to top");
                swipeDismissVertical();
                return true;

            }


            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only once the detector rules out a double tap; it opens the push screen with
            // the entity as JSON, reports its status for the current user id, then closes the
            // banner.
            MotorPushActivity.newInstance(getContext(), GsonUtil.toJson(pushData));
            UpdateMsgStatusController.getInstance().updateMsgStatus(
                    IUserInfoHolder.userInfo.getUid() + "",
                    pushData.getNotifyId(), pushData.getNotifyType());

            dismiss();
            return true;
        }
    };

    /**
     * Slides by moveDistance, negative for left, while fading out over 300 ms, and dismisses only
     * when the set ends, so the view is removed after it has left the screen.
     */
    private void animateDismissHorizontal(int moveDistance) {
        ObjectAnimator dismissAnim = ObjectAnimator.ofFloat(this, "translationX", 0, moveDistance);
        ObjectAnimator dismissAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setTarget(this);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        set.playTogether(dismissAnim, dismissAlphaAnim);
        set.start();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // The listener runs while the view is still attached, before the timer is cancelled and
        // the view removed.
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
        if (dismissDisposable != null && !dismissDisposable.isDisposed()) {
            dismissDisposable.dispose();
        }
        // Skipped when the view has no parent, for example if dismiss runs before setPushData
        // added it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(NotificationPopView.this);
        }
    }

    /**
     * 设置推送数据
     *
     * @param pushData 推送数据实体
     */
    public void setPushData(@NonNull PushResultEntity pushData, @NonNull Activity activity) {
        // Only the first entity is accepted; a second call returns early, which also keeps the
        // timer from restarting and the view from being added to the window twice.
        if (this.pushData != null) {
            return;
        }
        this.pushData = pushData;
        titleView.setText(CommonUtil.isNull(pushData.content));
        contentView.setText(CommonUtil.isNull(this.pushData.contentDesc));
        // The notification icon serves as placeholder, as fallback for a null URL and as error
        // image; the picture is center-cropped, then given 16-pixel rounded corners.
        GlideApp.with(iconView)
                .load(this.pushData.getImgUrl())
                .placeholder(R.drawable.ic_notification)
                .fallback(R.drawable.ic_notification)
                .error(R.drawable.ic_notification)
                .transforms(new CenterCrop(),
                        new RoundedCorners(16))
                .into(iconView);


        // Emits one value after five seconds and calls dismiss on the main thread; errors and
        // completion are ignored.
        dismissDisposable = Flowable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Full width and the height of its content, added as the last child of the decor view so
        // it draws over the activity; the top padding from initViews keeps the content below the
        // status bar.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ViewGroup vg = (ViewGroup) activity.getWindow().getDecorView();
        vg.addView(NotificationPopView.this, layoutParams);

    }

    public void swipeDismissVertical() {
        // Moves up by its own height while fading over 300 ms, then dismisses, like the horizontal
        // swipe.
        ObjectAnimator dismissAnim = ObjectAnimator.ofFloat(this, "translationY", 0, -getHeight());
        ObjectAnimator dismissAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.setTarget(this);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        set.playTogether(dismissAnim, dismissAlphaAnim);
        set.start();
    }
}
