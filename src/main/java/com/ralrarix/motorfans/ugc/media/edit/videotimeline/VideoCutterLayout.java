/*
 * Builds a video trimming strip: a row of video thumbnails under a range seek bar, turning thumb
 * drags and strip scrolling into a cut range in milliseconds. Building the view reads the video
 * duration and maximum cut length from the TCVideoEditorWrapper singleton, so that wrapper must
 * already hold the source video. From these it sizes the seek bar and the thumbnail count, which
 * startGetThumb later reads to extract frames on an IO thread and append them to the adapter on
 * the main thread. The strip's scroll offset becomes a millisecond offset, scrollPos, which is
 * added to both seek bar values to give leftProgress and rightProgress. refreshEditorProgress
 * pushes that range to the editor and wrapper, and the same range is reported to VideoAction for
 * playback and preview.
 */
package com.ralrarix.motorfans.ugc.media.edit.videotimeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.ugc.R;
import com.ralrarix.motorfans.ugc.UIUtil;
import com.ralrarix.motorfans.ugc.media.edit.PictureUtils;
import com.ralrarix.motorfans.ugc.media.edit.TCVideoEditorWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class VideoCutterLayout extends FrameLayout {
    private final String TAG = VideoCutterLayout.class.getSimpleName();
    private RangeSeekBar mSeekBar;
    private LinearLayout mSeekBarLayout;

    /**
     * Thumbnail output directory, fetched inside the extraction task on the IO thread rather than
     * at construction.
     */
    private String mOutPutFileDirPath;
    /**
     * Full video duration in ms from the wrapper; it is the end time for thumbnail sampling and
     * the numerator of averageMsPx.
     */
    private long mEndPosition;
    private RecyclerView mRecyclerView;
    private VideoEditAdapter mVideoEditAdapter;
    private VideoAction mVideoAction;
    /**
     * Pixel width of one seek bar window: the screen width minus 70dp, leaving 35dp on each side,
     * matching the strip's edge spacing.
     */
    private int mMaxWidth;
    /**
     * leftProgress and rightProgress are absolute cut bounds in ms within the whole video, i.e.
     * seek bar values plus scrollPos.
     */
    private long leftProgress;
    private long rightProgress;
    private float averageMsPx;//每像素所占多少ms
    private float averagePxMs;//每毫秒所占的px
    private boolean isOverScaledTouchSlop;
    /**
     * Scroll offset last accepted past the touch slop; it is not updated by smaller moves, so
     * these add up until they exceed the slop.
     */
    private int lastScrollX;
    private ImageView mPositionIcon;
    /**
     * Set by stopCreateThumbs and polled by the extraction loop before each frame.
     */
    private boolean mIsDestroy;
    private Disposable mDisposable;

    private final long MIN_CUT_DURATION = 1000L;// 最小剪辑时间1s
    private final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    /**
     * Millisecond offset of the seek bar window's left edge from the video start, derived from the
     * strip's scroll.
     */
    private long scrollPos = 0;
    private int mScaledTouchSlop;

    /**
     * 如果要使用自己播放器和编辑器实现视频缩放功能，可参考接口的实现方式
     */
    public interface VideoAction {
        /**
         * 开始播放
         * @param start_ms
         * @param end_ms
         */
        void startPlay(long start_ms, long end_ms);

        /**
         * 暂停播放
         */
        void pausePlay();


        /**
         * Receives an absolute time in ms: the dragged thumb's position, or the window's left edge
         * while the strip scrolls.
         */
        void previewAtTime(long ms);
    }

    /**
     * Every constructor goes through initView, which reads the video from TCVideoEditorWrapper at
     * once.
     */
    public VideoCutterLayout(Context context) {
        super(context);
        initView(context);
    }

    public VideoCutterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCutterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoCutterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Must be set before the user scrolls or drags: several callbacks below call mVideoAction
     * without a null check.
     */
    public void setVideoAction(VideoAction videoAction) {
        this.mVideoAction = videoAction;
    }

    /**
     * Scales the frame so its shorter side becomes the target width, and recycles the input when
     * it is not already recycled.
     */
    private Bitmap scaleImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int targetWidth;
        // Landscape frames target 55dp; others target one tenth of the window width, the same item
        // width the adapter is given in initView.
        if (bitmap.getWidth() > bitmap.getHeight()){
            targetWidth = UIUtil.dip2px(getContext(),55);
        }else {
            targetWidth = (UIUtil.getScreenWidth(getContext()) - UIUtil.dip2px(getContext(),70))/10;
        }
        // Example: a 1920x1080 frame with a 55dp target of 165px gives scale 165/1080 ≈ 0.153,
        // about 293x165.
        float scale = (targetWidth * 1.0f) / (bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth());
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    private String extractFrame(MediaMetadataRetriever mediaMetadataRetriever, long time, String fileName) {
        // MediaMetadataRetriever takes microseconds, hence time * 1000; OPTION_CLOSEST_SYNC
        // returns the sync frame nearest that time, not the exact frame.
        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        String path = null;
        Bitmap newBitmap;
        if (bitmap != null) {
            newBitmap = scaleImage(bitmap);
            // The current-time prefix keeps names distinct across runs that sample the same
            // timestamp. The method returns null when no frame can be decoded, and that null path
            // is still emitted by the caller.
            String name = System.currentTimeMillis() + "_" + time + ".jpg";
            path = PictureUtils.saveImageToSDForEdit(newBitmap, fileName, name);
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
        }
        return path;
    }

    /**
     * Depends on initSeekBar having set TCVideoEditorWrapper.mThumbnailCount and mEndPosition,
     * which the constructor does.
     */
    public void startGetThumb() {
        Observable<VideoEditInfo> bitmapObservable = Observable.create(new ObservableOnSubscribe<VideoEditInfo>() {
            @Override
            public void subscribe(ObservableEmitter<VideoEditInfo> e) throws IOException {
                mOutPutFileDirPath = TCVideoEditorWrapper.getInstance().getThumbOutPutPath();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                int defaultWidth = TCVideoEditorWrapper.mThumbnailCount;
                int count = defaultWidth;
                retriever.setDataSource(TCVideoEditorWrapper.getInstance().getOrgVideoBean().getVideoPath());
                long duration = mEndPosition;
                long start = 0;
                // Spreads count samples evenly from 0 to the end: 10000 ms with 10 thumbnails
                // gives frameTime 1111, sampling 0, 1111, ..., 8888 and then the final frame.
                long frameTime = (duration - start) / (count - 1);
                String path = null;
                for (int i = 0; i < count; i++) {
                    // Checked once per frame, so after stopCreateThumbs at most the frame already
                    // being extracted finishes; the stream then completes normally.
                    if (mIsDestroy) {
                        Log.d("ExtractFrame", "-------ok-stop-stop-->>>>>>>>>");
                        e.onComplete();
                        return;
                    }
                    long frameTimeStart = i * frameTime + start;
                    // Example: with frameTime 1111 and a 10000 ms video the last sample is taken
                    // at 9200; with frameTime 1000 or less it is taken at mEndPosition itself.
                    if (i == count - 1) {
                        // 最后一帧：间隔足够大时往前取，避免取到视频末尾之外
                        if (frameTime > 1000) {
                            path = extractFrame(retriever, (mEndPosition - 800), mOutPutFileDirPath);
                            e.onNext(new VideoEditInfo(path, mEndPosition - 800));
                        } else {
                            path = extractFrame(retriever, mEndPosition, mOutPutFileDirPath);
                            e.onNext(new VideoEditInfo(path, mEndPosition));
                        }
                    } else {
                        path = extractFrame(retriever, frameTimeStart, mOutPutFileDirPath);
                        e.onNext(new VideoEditInfo(path, frameTimeStart));
                    }
                }
                e.onComplete();
                } finally {
                    // The retriever is released whether the loop finishes, stops early or throws.
                    retriever.release();
                }
            }
        });

        // Frames are decoded and saved on the IO scheduler, and each VideoEditInfo is delivered to
        // the adapter on the main thread, in sampling order; failures are only logged.
        mDisposable = bitmapObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoEditInfo>() {
                    @Override
                    public void accept(VideoEditInfo videoEditInfo) throws Exception {
                        mVideoEditAdapter.addItemVideoInfo(videoEditInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "extract thumbnails failed", throwable);
                    }
                });
    }

    private void initView(Context context) {
        // 70dp matches the 2 x 35dp edge spacing handed to EditSpacingItemDecoration in
        // initSeekBar.
        mMaxWidth = UIUtil.getScreenWidth(context) - UIUtil.dip2px(context,70);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_cutter_video, this, true);
        mPositionIcon = rootView.findViewById(R.id.positionIcon);
        mSeekBarLayout = rootView.findViewById(R.id.id_seekBarLayout);
        mRecyclerView = rootView.findViewById(R.id.id_rv_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Thumbnail item width is one tenth of the window, so MAX_COUNT_RANGE items fill exactly
        // one window.
        mVideoEditAdapter = new VideoEditAdapter((UIUtil.getScreenWidth(context) - UIUtil.dip2px(context,70))/10);
        mRecyclerView.setAdapter(mVideoEditAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        initSeekBar(context);
    }

    /**
     * 根据第一个可见条目的位置和宽度计算列表的水平滚动距离
     */
    private int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemWith = firstVisiableChildView.getWidth();
        int positionX = firstVisiableChildView.getLeft();
        // Assumes all items share the first visible item's width. At the start the first item sits
        // 35dp in, so position 0 with left at 35dp gives minus 35dp, the value onScrolled tests
        // for.
        return position * itemWith - positionX;
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            L.d(TAG, "-------onScrollStateChanged");
            // Resumes playback of the current range once scrolling stops; while moving, playback
            // pauses only if the last onScrolled passed the slop.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mVideoAction.startPlay(leftProgress, rightProgress);
            } else {
                if (isOverScaledTouchSlop) {
                    if (mVideoAction != null) {
                        mVideoAction.pausePlay();
                    }

                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            L.d(TAG, "-------onScrolled");
            int scrollX = getScrollXDistance();
            // Offsets within the touch slop of lastScrollX are ignored and leave lastScrollX
            // untouched, so the progress values only change after a real drag.
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            L.d(TAG, "-------scrollX:>>>>>" + scrollX);
            // 滚动距离等于负的首部间距时表示处于起点
            if (scrollX == -UIUtil.dip2px(getContext(), 35)) {
                scrollPos = 0;
                leftProgress = mSeekBar.getSelectedMinValue() + scrollPos;
                rightProgress = mSeekBar.getSelectedMaxValue() + scrollPos;
                refreshEditorProgress();
            } else {
                // Pixel offset from the start is 35dp + scrollX, converted with averageMsPx.
                // Example: 300px at 15 ms/px gives scrollPos 4500, so a seek bar range of 0..15000
                // becomes a cut of 4500..19500.
                if (mVideoAction != null) {
                    mVideoAction.pausePlay();
                }
                scrollPos = (long) (averageMsPx * (UIUtil.dip2px(getContext(), 35) + scrollX));
                L.d(TAG, "-------scrollPos:>>>>>" + scrollPos);
                leftProgress = mSeekBar.getSelectedMinValue() + scrollPos;
                rightProgress = mSeekBar.getSelectedMaxValue() + scrollPos;
                L.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                L.d(TAG,"leftProgress---pid>>>>>>"+android.os.Process.myTid());
                mVideoAction.previewAtTime(leftProgress);
                refreshEditorProgress();
            }
            lastScrollX = scrollX;

        }
    };


    /**
     * Thumb values are relative to the visible window; adding scrollPos turns them into absolute
     * video times.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin,
                                                RangeSeekBar.Thumb pressedThumb) {
            L.d(TAG, "-----minValue----->>>>>>" + minValue);
            L.d(TAG, "-----maxValue----->>>>>>" + maxValue);
            leftProgress = minValue + scrollPos;

            rightProgress = maxValue + scrollPos;
            L.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            L.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    L.d(TAG, "-----ACTION_DOWN---->>>>>>");
                    break;
                case MotionEvent.ACTION_MOVE:
                    L.d(TAG, "-----ACTION_MOVE---->>>>>>");
                    // While dragging, the preview follows whichever thumb moves, so the user sees
                    // the frame at the new start or end.
                    if (pressedThumb == RangeSeekBar.Thumb.MIN) {
                        mVideoAction.previewAtTime(leftProgress);
                    } else {
                        mVideoAction.previewAtTime(rightProgress);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    L.d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    L.d(TAG,"-----ACTION_UP--leftProgress---pid>>>>>>"+android.os.Process.myTid());
                    // The editor range is only pushed on release; during the drag only the preview
                    // changes.
                    mVideoAction.startPlay(leftProgress, rightProgress);
                    refreshEditorProgress();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Decides how many thumbnails the strip holds and how wide it is, so that one window of width
     * mMaxWidth always spans the maximum cut length.
     */
    private void initSeekBar(Context context) {
        int maxCount = MAX_COUNT_RANGE;
        TCVideoEditorWrapper tcVideoEditorWrapper = TCVideoEditorWrapper.getInstance();
        mEndPosition = tcVideoEditorWrapper.getOrgVideoBean().getVideoMSDuration();
        boolean isOverSize;
        int rangeWidth;
        // getMaxDuration is multiplied by 1000 to compare with the millisecond duration.
        long maxDuration = (tcVideoEditorWrapper.getMaxDuration()) * 1000L;
        // A video no longer than the maximum fits in one window of 10 thumbnails with no scrolling
        // room.
        if (mEndPosition <= maxDuration) {
            isOverSize = false;
            maxCount = MAX_COUNT_RANGE;
            rangeWidth = mMaxWidth;
        } else {
            isOverSize = true;
            // Longer videos get proportionally more thumbnails, truncated. Example: 40000 ms with
            // a 15000 ms maximum gives 2.67 * 10 = 26 thumbnails and a strip of 26 item widths.
            maxCount = (int) ((mEndPosition * 1.0f / (maxDuration * 1.0f)) * MAX_COUNT_RANGE);
            rangeWidth = mMaxWidth / MAX_COUNT_RANGE * maxCount;
        }
        // Stored in a static on the wrapper because startGetThumb reads the count from there.
        TCVideoEditorWrapper.mThumbnailCount = maxCount;
        // 35dp spacing at the strip ends lets the first and last thumbnails line up with the
        // window edges.
        mRecyclerView.addItemDecoration(new EditSpacingItemDecoration(UIUtil.dip2px(getContext(), 35), maxCount));
        if (isOverSize) {
            mSeekBar = new RangeSeekBar(context, 0L, maxDuration);
            mSeekBar.setSelectedMinValue(0L);
            mSeekBar.setSelectedMaxValue(maxDuration);
        } else {
            mSeekBar = new RangeSeekBar(context, 0L, mEndPosition);
            mSeekBar.setSelectedMinValue(0L);
            mSeekBar.setSelectedMaxValue(mEndPosition);

        }
        mSeekBar.setMin_cut_time(MIN_CUT_DURATION);
        mSeekBar.setNotifyWhileDragging(true);
        mSeekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        mSeekBarLayout.addView(mSeekBar);

        L.d(TAG, "-------thumbnailsCount--->>>>" + maxCount);
        // Milliseconds per strip pixel: duration over full strip width. Example: 40000 ms over 26
        // items of 101px (2626px) is about 15.2 ms/px.
        averageMsPx = (mEndPosition * 1.0f / rangeWidth * 1.0f);
        L.d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        L.d(TAG, "-------localMedia.getDuration()--->>>>" + mEndPosition);
        L.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);

        leftProgress = 0;
        if (isOverSize) {
            rightProgress = maxDuration;
        } else {
            rightProgress = mEndPosition;
        }
        refreshEditorProgress();
        // Pixels per millisecond across one window, from the initial full-window range.
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - leftProgress));
        L.d(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    /**
     * The wrapper always records the range; the editor is updated only when one exists, so the
     * range set here before an editor is created is still held by the wrapper.
     */
    private void refreshEditorProgress() {
        if (TCVideoEditorWrapper.getInstance().getEditor() != null) {
            TCVideoEditorWrapper.getInstance().getEditor().setCutFromTime(leftProgress, rightProgress);
        }
        TCVideoEditorWrapper.getInstance().setCutterStartTime(leftProgress, rightProgress);
    }

    /**
     * Stops extraction in two ways: the flag ends the loop on the IO thread, and disposing drops
     * any frames still queued for the adapter.
     */
    public void stopCreateThumbs() {
        mIsDestroy = true;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
