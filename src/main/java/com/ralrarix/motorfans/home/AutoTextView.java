/*
 * Cycles a TextSwitcher through a list of TopicEntity items, showing each topic name in one of two
 * TextViews built by makeView and moving between them with a sliding, optionally rotating
 * FlipAnimation. setResources fills the list, startLoop subscribes to an RxJava interval whose
 * ticks run showNextView on the main thread, and stopLoop disposes that subscription. showNextView
 * advances currentIndex with wrap-around, writes the topic into the hidden child and flips to it.
 * A tap on either child reports the topic at currentIndex to the listener given to
 * setOnClickListener, so the list must be filled before the loop starts or a child is tapped.
 */
package com.ralrarix.motorfans.home;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.entity.home.TopicEntity;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    // 当前索引
    private int currentIndex = 0;
    // 自动播放间隔（秒）
    private long intervalSeconds = 5;
    // 要播放的TextView资源
    private List<TopicEntity> topics = new ArrayList<>();
    /**
     * 动画资源文件，用于指定组件进入和退出动画效果
     */
    private Animation nextInAnimation, nextOutAnimation, previousInAnimation, previousOutAnimation;
    /**
     * Set once startLoop subscribes and cleared by stopLoop, so a second startLoop call while
     * ticking does not start a second interval.
     */
    private boolean looping;
    Disposable tickSubscription;
    /**
     * Receives the topic at currentIndex when a child TextView is tapped; while it is null, taps
     * do nothing.
     */
    private AutoTextView.OnClickListener itemClickListener;
    private Context context;

    public interface OnClickListener {
        void onClick(View view, TopicEntity item);
    }

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be stored before initAnimations, because setFactory there builds both children
        // through makeView, which reads this field.
        this.context = context;
        initAnimations();
    }

    /**
     * 初始化四个动画对象
     */
    private void initAnimations() {
        // Registering the factory makes the switcher create its two child TextViews through
        // makeView right away.
        setFactory(this);
        // 初始化下一个动画对象
        nextInAnimation = createAnimation(0, 0, true, true);
        // Forward pair: neither view rotates; the incoming one (reverse true) moves from one
        // switcher height of offset back to rest, while the outgoing one moves from rest by one
        // height, both in the positive sense.
        nextOutAnimation = createAnimation(0, 0, false, true);
        // 初始化前一个动画对象
        previousInAnimation = createAnimation(90, 0, true, false);
        // Backward pair: the incoming view turns from 90 to 0 degrees about the bottom centre and
        // the outgoing one from 0 to -90, both sliding in the negative sense.
        previousOutAnimation = createAnimation(0, -90, false, false);

        setInAnimation(nextInAnimation);
        setOutAnimation(nextOutAnimation);
    }

    /**
     * Called by setFactory once per child; each TextView shows at most two lines, cut at the end
     * with an ellipsis, at 13 sp with 5 px of extra line spacing.
     */
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END); // 设置ellipsize
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorToolbarTitle));
        textView.setLines(2);
        textView.setLineSpacing(5, 1.0f);
        // The listener field is read at tap time, so one set later still applies; the item comes
        // from currentIndex, so topics must not be empty when a child is tapped with a listener
        // set.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(v, topics.get(currentIndex));
                }
            }
        });
        return textView;
    }

    /**
     * 设置自动播放的间隔时间（秒），非正数时使用默认值5秒
     *
     * @param interval 间隔时间（秒）
     */
    public void setInterval(long interval) {
        // The value is read only when startLoop subscribes, so a change takes effect after
        // stopLoop and startLoop; for example 0 or -3 give 5, and 8 gives 8.
        if (interval <= 0) {
            this.intervalSeconds = 5;
        } else {
            this.intervalSeconds = interval;
        }
    }

    /**
     * Writes topic index into the view: its name as text, topicId as view id and type as tag;
     * index must be a valid position when the list is non-empty.
     */
    private void updateView(View view, int index) {
        if (null == view || Check.isListNullOrEmpty(topics)) {
            return;
        }
        ((TextView) view).setText(topics.get(index).topicName);
        view.setId(topics.get(index).topicId);
        view.setTag(topics.get(index).type);
    }

    public void showNextView() {
        // With no list or a single topic there is nothing to flip to, so the displayed view stays
        // as it is.
        if (topics == null || topics.size() < 2) {
            return;
        }

        // Wraps at the end: with three topics, index 2 goes to 0 and index 0 goes to 1.
        currentIndex = currentIndex == topics.size() - 1 ? 0 : currentIndex + 1;
        // getNextView is the hidden child; it is filled before showNext so the incoming view
        // already carries the new topic when its animation starts.
        View nextView = getNextView();
        updateView(nextView, currentIndex);
        showNext();
    }

    /**
     * @param fromDegrees 起始角度
     * @param toDegrees   结束角度
     * @param hide        是否为进入动画（true：从上一位置移入，false：移出）
     * @param forward     方向（true：正方向，false：反方向）
     * @return 一个设置好参数的翻转动画示例
     */
    private Animation createAnimation(float fromDegrees, float toDegrees, boolean hide, boolean forward) {
        Animation animation = new FlipAnimation(fromDegrees, toDegrees, hide, forward);
        // Each animation lasts 1000 ms, speeds up toward its end, and drops its final transform
        // once finished.
        animation.setDuration(1000);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Only swaps in the rotating backward pair; currentIndex is untouched, so the next showNext or
     * tick still advances forward, but with this animation.
     */
    public void previous() {
        // 改变要使用的动画资源
        if (getInAnimation() != previousInAnimation)
            setInAnimation(previousInAnimation);
        if (getOutAnimation() != previousOutAnimation)
            setOutAnimation(previousOutAnimation);
    }

    public void next() {
        // 改变要使用的动画资源
        if (getOutAnimation() != nextOutAnimation)
            setOutAnimation(nextOutAnimation);
        if (getInAnimation() != nextInAnimation)
            setInAnimation(nextInAnimation);
    }

    private int nextIndex() {
        int next = currentIndex + 1;
        if (next > topics.size() - 1) next = next - topics.size();
        return next;
    }

    /**
     * An inner class, so getWidth and getHeight in initialize resolve to the enclosing
     * AutoTextView, not to the animated child.
     */
    class FlipAnimation extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        /**
         * true for incoming views, whose offset runs from one height to zero; false for outgoing
         * views, zero to one height.
         */
        private final boolean reverse;
        private final boolean forward;
        private Camera camera;
        private float pivotX;
        private float pivotY;

        /**
         * @param fromDegrees 起始角度
         * @param toDegrees   结束角度
         * @param reverse     true：从偏移位置移动到原位，false：从原位移动到偏移位置
         * @param forward     纵向位移方向（true：正方向，false：反方向）
         */
        public FlipAnimation(float fromDegrees, float toDegrees, boolean reverse, boolean forward) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.reverse = reverse;
            this.forward = forward;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            pivotY = getHeight(); // 支点的坐标

            // getWidth() / 2 is integer division before widening, so a width of 301 gives a pivot
            // of 150.
            pivotX = getWidth() / 2; // 支点的坐标
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear between the two angles; for 90 to 0 at interpolatedTime 0.5 this gives 45.
            float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
            float centerX = pivotX; // 支点的x坐标
            float centerY = pivotY; // 支点的y坐标
            Camera camera = this.camera;
            int direction = forward ? 1 : -1;

            final Matrix matrix = t.getMatrix();

            camera.save();
            if (reverse) {
                // Incoming case: the offset is -direction*pivotY at time 0 and 0 at time 1; height
                // 80, forward, time 0.25 gives -60.
                camera.translate(0.0f, direction * pivotY * (interpolatedTime - 1.0f), 0.0f); // 纵向位移

            } else {
                // Outgoing case: the offset grows from 0 to direction*pivotY; height 80, backward,
                // time 0.5 gives -40.
                camera.translate(0.0f, direction * pivotY * interpolatedTime, 0.0f); // 纵向位移

            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Moving the pivot to the origin before the camera transform and back after it makes
            // the rotation happen about (pivotX, pivotY), the bottom centre.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    /**
     * Displayed text is not refreshed here; it changes when updateView next runs from startLoop or
     * a tick.
     */
    public void setResources(List<TopicEntity> texts) {
        // The entries are copied into the view's own list, and texts must not be null.
        // currentIndex is kept unless it falls outside the new list, in which case it goes back
        // to 0.
        topics.clear();
        topics.addAll(texts);
        if (currentIndex >= topics.size()) {
            currentIndex = 0;
        }
    }

    public void startLoop() {
        // Returns early when already looping or when there are no topics, so setResources must
        // come first.
        if (looping || topics == null || topics.isEmpty()) {
            return;
        }

        if (getChildAt(currentIndex) != null) {
            updateView(getChildAt(currentIndex), currentIndex);
        }

        // The first emission comes after 0 seconds, so the first flip happens as soon as this
        // subscribes; ticks are moved to the main thread because showNextView changes views.
        tickSubscription = Observable.interval(0, intervalSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) {
                        showNextView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        looping = true;

    }

    public void stopLoop() {
        if (tickSubscription == null || tickSubscription.isDisposed()) {
            return;
        }
        L.d("stopLoop----");
        // Clearing looping and the reference lets a later startLoop subscribe again, continuing
        // from the kept currentIndex.
        looping = false;
        tickSubscription.dispose();
        tickSubscription = null;
    }

    /**
     * An overload, not an override of View.setOnClickListener; taps land on the children built in
     * makeView, which forward them here.
     */
    public void setOnClickListener(AutoTextView.OnClickListener listener) {
        this.itemClickListener = listener;
    }

}
