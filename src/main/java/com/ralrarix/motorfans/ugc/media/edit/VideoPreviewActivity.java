/*
 * Shows a local video as a looping preview that the user pauses and resumes by tapping, and leads
 * either to an editor screen or to a finished video that is returned to the caller. Metadata read
 * with MediaMetadataRetriever gives the orientation-corrected size, the first-frame cover and the
 * player's render rotation, and these are kept in a VideoBean. That bean, the editor, the
 * watermark bitmap, the watermark path and the maximum duration are handed to the shared
 * TCVideoEditorWrapper singleton. Complete either returns the original bean or has TXVideoEditer
 * add the watermark and compress the video into a temp file, whose metadata is then returned.
 * Results from the editor screen leave through the same beginActivityResult path.
 */
package com.ralrarix.motorfans.ugc.media.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.CustomProgressBar;
import com.zenderen.android.ui.dialog.LoadingProgressDialog2;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.ugc.R;
import com.ralrarix.motorfans.ugc.VideoUtil;
import com.ralrarix.motorfans.ugc.media.capture.bean.VideoBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;

public class VideoPreviewActivity extends CommonActivity {

    /**
     * Intent extra keys for the launch arguments, written by newInstanceForResult and read back in
     * initView and initData.
     */
    private static final String KEY_PATH = "p";

    private static final String KEY_DESC = "e";
    private static final String KEY_WATER_DIR = "d";// 水印资源路径
    private static final String KEY_MAX_DURATION = "m";// 视频最大时长

    /**
     * Keys of the result Intent; the old-path key shares its string with KEY_PATH, and the video
     * key is also what the editor screen's result is read from.
     */
    public static final String KEY_RESULT_OLD_PATH = "p";
    public static final String KEY_RESULT_VIDEO = "a";

    /**
     * A null or empty path shows a toast and starts nothing, so the screen never opens without a
     * source path.
     */
    public static void newInstanceForResult(Activity activity,int requestCode, String videoLocalPath, String desc, String waterDir, long maxDuration) {
        if (TextUtils.isEmpty(videoLocalPath)) {
            OrangeToast.showToast("无效的本地视频地址！");
            return;
        }
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra(KEY_PATH, videoLocalPath);
        intent.putExtra(KEY_DESC, desc);
        intent.putExtra(KEY_WATER_DIR, waterDir);
        intent.putExtra(KEY_MAX_DURATION, maxDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Absolute path of the source video; it is also compared with the watermark path to decide
     * whether Complete re-encodes.
     */
    private String mVideoPath;
    /**
     * Render rotation for the player, chosen in initOriginalVideoBean to cancel the file's
     * rotation tag.
     */
    private int mPlayerRotation;
    private TXCloudVideoView mViewVideo;
    private ImageView mImagePoint, mImageBack, mImageCover;
    private TextView mTextEdit, mTextComplete;
    private TXVodPlayer mTXLivePlayer;
    /**
     * mAutoPause marks a pause made by onPause, mVideoPause a pause made by a tap, and mVideoPlay
     * that startPlay succeeded.
     */
    private boolean mAutoPause, mVideoPause, mVideoPlay;// 当前页面是否 暂停
    private FrameLayout mFrameLayoutTop;
    private LinearLayout mLinearLayoutBottom;
    /**
     * First frame shown as a cover until playback begins; this activity recycles it in onDestroy.
     */
    private Bitmap mVideoCoverBmp;
    private final int REQUEST_CODE_EDIT = 200;
    private VideoBean mOriginalVideoBean;// 视频原始信息
    private TXVideoEditer mVideoEditor;// 视频编辑类
    /**
     * Return value of setVideoPath; only 0 lets the Edit button open the editor.
     */
    private int mHandlerVideoResult;// 是否是支持的视频格式
    /**
     * At most one progress dialog exists at a time; showPressProgressDialog dismisses any earlier
     * one.
     */
    private LoadingProgressDialog2 mPressProgressDialog;

    public VideoPreviewActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The shared wrapper is cleared before super.onCreate, and preHandlerVideo registers a new
        // editor only after it, so the new editor is not wiped by the clear.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 每次都新建一下
        TCVideoEditorWrapper.getInstance().clear();// 切勿乱动这俩行
        super.onCreate(savedInstanceState);
        preHandlerVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is resumed only when onPause paused it, so a video the user paused stays paused
        // after returning.
        mViewVideo.onResume();
        if (mVideoPlay && mAutoPause) {
            mTXLivePlayer.resume();
            mAutoPause = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewVideo.onPause();
        // A video already paused by the user is left alone, and mAutoPause stays false so onResume
        // will not restart it.
        if (mVideoPlay && !mVideoPause) {
            mTXLivePlayer.pause();
            mAutoPause = true;
        }
    }

    /**
     * Guards against a null bitmap and against recycling twice.
     */
    private void recycleSelfBitmap(Bitmap bitmap){
        if (bitmap!=null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The cover is recycled, the view destroyed and playback stopped with its last state
        // cleared before the wrapper is reset.
        recycleSelfBitmap(mVideoCoverBmp);
        mViewVideo.onDestroy();
        stopPlay(true);
        TCVideoEditorWrapper.getInstance().clear();// 切勿乱动这俩行
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the editor screen's VideoBean is passed straight through to the caller; a
        // null bean only shows an error toast.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            beginActivityResult((VideoBean) data.getSerializableExtra(KEY_RESULT_VIDEO));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void initView() {
        mViewVideo = findViewById(R.id.view_video);
        mImagePoint = findViewById(R.id.iv_point);
        mImageBack = findViewById(R.id.iv_back);
        TextView viewEditTip = findViewById(R.id.tv_edit_tip);
        mTextEdit = findViewById(R.id.tv_edit);
        View viewSpace = findViewById(R.id.view_space);
        mTextComplete = findViewById(R.id.tv_complete);
        mFrameLayoutTop = findViewById(R.id.view_top);
        mLinearLayoutBottom = findViewById(R.id.view_bottom);
        mImageCover = findViewById(R.id.iv_cover);
        // With a description the tip text is shown and Complete and its spacer are hidden, leaving
        // Edit as the only way forward.
        String desc = getIntent().getStringExtra(KEY_DESC);
        if (TextUtils.isEmpty(desc)) {
            viewEditTip.setVisibility(View.GONE);
        } else {
            viewSpace.setVisibility(View.GONE);
            mTextComplete.setVisibility(View.GONE);
            viewEditTip.setText(desc);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the watermark image and stores the caller's limits in the wrapper; a missing
        // duration extra falls back to 15.
        TCVideoEditorWrapper.getInstance().setWaterBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.motorfans_shuiyin));// 设置水印
        TCVideoEditorWrapper.getInstance().setMaxDuration(getIntent().getLongExtra(KEY_MAX_DURATION, 15));// 获取最大可编辑时长
        TCVideoEditorWrapper.getInstance().setWaterPath(getIntent().getStringExtra(KEY_WATER_DIR));// 获取水印路径
        mVideoPath = getIntent().getStringExtra(KEY_PATH);
        mTXLivePlayer = new TXVodPlayer(this);
        mViewVideo.disableLog(true);
        // If the source cannot be opened, this finishes the activity and the cover bitmap stays
        // null.
        initOriginalVideoBean();
        mImageCover.setImageBitmap(mVideoCoverBmp);
    }

    /**
     * The setVideoPath result is kept so the Edit tap can report an unsupported format instead of
     * opening the editor.
     */
    private void preHandlerVideo() {
        mVideoEditor = new TXVideoEditer(this);
        mHandlerVideoResult = mVideoEditor.setVideoPath(mVideoPath);
        TCVideoEditorWrapper.getInstance().setEditor(mVideoEditor);
    }

    /**
     * Resumes the player and hides the overlay controls.
     */
    private void videoResume() {
        mTXLivePlayer.resume();
        setResumeUI();
    }

    /**
     * Hides the pause icon and both bars and clears the user-pause flag; it is also used right
     * after playback first starts.
     */
    private void setResumeUI() {
        mImagePoint.setVisibility(View.GONE);
        mVideoPause = false;
        mFrameLayoutTop.setVisibility(View.GONE);
        mLinearLayoutBottom.setVisibility(View.GONE);
    }

    /**
     * Shows the pause icon and the top and bottom bars so Edit and Complete can be reached while
     * paused.
     */
    private void videoPause() {
        mTXLivePlayer.pause();
        mImagePoint.setVisibility(View.VISIBLE);
        mVideoPause = true;
        mFrameLayoutTop.setVisibility(View.VISIBLE);
        mLinearLayoutBottom.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog cannot be cancelled by touch or back, so it stays until the generate callback
     * dismisses it.
     */
    private void showPressProgressDialog(String content) {
        dismissPressProgressDialog();
        mPressProgressDialog = new LoadingProgressDialog2(VideoPreviewActivity.this);
        mPressProgressDialog.setContent(content);
        mPressProgressDialog.setCanceledOnTouchOutside(false);
        mPressProgressDialog.setCancelable(false);
        CustomProgressBar customProgressBar = mPressProgressDialog.getProgressBar();
        customProgressBar.setBarTextGenerator(new CustomProgressBar.BarTextGenerator() {
            @Override
            public String generateText(CustomProgressBar progressBar, long value, long maxValue) {
                // Percent label from value and max, for example 37 of 100 gives "37%".
                return String.valueOf(100 * value / maxValue) + "%";
            }
        });
        customProgressBar.setProgress(0);
        customProgressBar.setMaxValue(100);
        mPressProgressDialog.show();
    }

    private void dismissPressProgressDialog() {
        if (mPressProgressDialog != null) {
            mPressProgressDialog.dismiss();
            mPressProgressDialog = null;
        }
    }

    /**
     * Once the dialog has been dismissed, later progress calls do nothing.
     */
    private void updatePressProgress(Long curProgress, Long maxProgress) {
        if (mPressProgressDialog != null) {
            CustomProgressBar customProgressBar = mPressProgressDialog.getProgressBar();
            if (customProgressBar != null) {
                customProgressBar.setProgress(curProgress);
                customProgressBar.setMaxValue(maxProgress);
            }
        }
    }

    @Override
    protected void initListener() {
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first tap starts playback; every later tap toggles between pause and resume.
        mViewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoPlay) {
                    if (mVideoPause) {
                        videoResume();
                    } else {
                        videoPause();
                    }
                } else {
                    // 准备播放视频
                    mVideoPlay = preparePlay();
                    if (mVideoPlay) {
                        setResumeUI();
                    } else {
                        OrangeToast.showToast("抱歉，播放失败！");
                    }
                }
            }
        });
        mTextEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 0 opens the editor; the two codes below get specific toasts, and any other
                // value does nothing.
                switch (mHandlerVideoResult) {
                    case 0:
                        // 成功
                        VideoEditActivityV2.newInstanceForResult(VideoPreviewActivity.this, REQUEST_CODE_EDIT);
                        break;
                    case -100003:
                        OrangeToast.showToast("不支持的视频格式！");
                        break;
                    case -1004:
                        OrangeToast.showToast("暂不支持非单双声道的视频格式");
                        break;
                }
            }
        });
        mTextComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to stop repeated taps while a video is generated; failure paths enable
                // it again, and success finishes the screen.
                mTextComplete.setEnabled(false);
                handlerResultVideo();
            }
        });
    }

    /**
     * Reads rotation, size, bitrate and duration, swaps width and height for 90 and 270, and
     * stores the result in the wrapper. For example, a 1920x1080 file tagged 90 gives a 1080x1920
     * bean and a player rotation of 270.
     */
    private void initOriginalVideoBean() {
        mPlayerRotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
        } catch (Exception e) {
            // The retriever is released before finishing, and errors from release are ignored.
            try { retriever.release(); } catch (Exception ignored) { }
            OrangeToast.showToast("无效的本地视频地址！");
            finish();
            return;
        }
        int rotation = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        int videoWidth = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int bitrate = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        long duration = CommonUtil.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        L.d("testVideo", "rotation = " + rotation + " width = " + videoWidth + " height = " + videoHeight + " bitrate = " + bitrate + " duration = " + duration);
        // Frame nearest to time 0, used as the cover image.
        mVideoCoverBmp = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);// 第一帧
        try { retriever.release(); } catch (Exception ignored) { }
        int warpWidth = videoWidth, warpHeight = videoHeight;
        // 播放器渲染角度与视频旋转角度互补，90/270 度时宽高互换
        switch (rotation) {
            case 90:
                mPlayerRotation = 270;
                warpWidth = videoHeight;
                warpHeight = videoWidth;
                break;
            case 180:
                mPlayerRotation = 180;
                break;
            case 270:
                mPlayerRotation = 90;
                warpWidth = videoHeight;
                warpHeight = videoWidth;
                break;
        }
        // Bitrate is divided by 1024 to get kbps, so 2097152 bps is stored as 2048.
        mOriginalVideoBean = VideoBean.newBuilder()
                .videoWidth(warpWidth)
                .videoHeight(warpHeight)
                .videoMSDuration(duration)// ms
                .mHomeOrientation(0)
                .videoPath(mVideoPath)
                .mBiteRate(bitrate / 1024)// kbps
                .build();
        TCVideoEditorWrapper.getInstance().setOrgVideoBean(mOriginalVideoBean);
    }

    /**
     * Reads metadata of the generated file; returns null if it cannot be opened, and unlike the
     * original bean it sets no bitrate.
     */
    private VideoBean initPressVideoBean(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
        } catch (Exception e) {
            try { retriever.release(); } catch (Exception ignored) { }
            return null;
        }
        int rotation = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        int videoWidth = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int videoHeight = CommonUtil.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        long duration = CommonUtil.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try { retriever.release(); } catch (Exception ignored) { }
        // 初始化 长宽
        int warpWidth = videoWidth, warpHeight = videoHeight;
        // Only 90 and 270 swap the dimensions; 180 keeps width and height as read.
        switch (rotation) {
            case 90:
                warpWidth = videoHeight;
                warpHeight = videoWidth;
                break;

            case 270:
                warpWidth = videoHeight;
                warpHeight = videoWidth;
                break;
        }
        VideoBean videoBean = VideoBean.newBuilder()
                .videoWidth(warpWidth)
                .videoHeight(warpHeight)
                .videoMSDuration(duration)// ms
                .mHomeOrientation(0)
                .videoPath(path)
                .build();
        return videoBean;
    }

    /**
     * Connects the player to the view, hides the cover once playback begins, and loops the video.
     * Returns true only when startPlay returns 0.
     */
    private boolean preparePlay() {
        mTXLivePlayer.setPlayerView(mViewVideo);
        mTXLivePlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        // 开始播放
                        mImageCover.setVisibility(View.GONE);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        // 播放结束后继续播放
                        mTXLivePlayer.resume();
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {

            }
        });
        mTXLivePlayer.enableHardwareDecode(false);
        // Rotation chosen from the file's rotation tag in initOriginalVideoBean.
        mTXLivePlayer.setRenderRotation(mPlayerRotation);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mTXLivePlayer.setLoop(true);
        TXVodPlayConfig txVodPlayConfig = new TXVodPlayConfig();
        mTXLivePlayer.setConfig(txVodPlayConfig);
        int ret = mTXLivePlayer.startPlay(mVideoPath);
        if (ret == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears the play listener before stopping; a null player is skipped.
     */
    protected void stopPlay(boolean clearLastState) {
        if (null != mTXLivePlayer) {
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(clearLastState);
        }
    }

    /**
     * A null bean shows a toast and keeps the screen open; otherwise the old path and the new bean
     * are returned with RESULT_OK and the screen finishes.
     */
    private void beginActivityResult(VideoBean videoBean) {
        if (videoBean == null) {
            OrangeToast.showToast("抱歉，视频生成出错！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT_OLD_PATH, mVideoPath);
        intent.putExtra(KEY_RESULT_VIDEO, videoBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The original is returned unchanged only when a watermark path is set and the source path
     * contains it. Otherwise the video is re-encoded into a temp file created under that path, so
     * a video produced here would take the first branch if it were passed in again.
     */
    private void handlerResultVideo() {
        // 视频已位于水印目录下时直接返回原视频信息，否则加水印并压缩后返回
        if (!TextUtils.isEmpty(TCVideoEditorWrapper.getInstance().getWaterPath()) && mVideoPath.contains(TCVideoEditorWrapper.getInstance().getWaterPath())) {
            beginActivityResult(mOriginalVideoBean);
        } else {
            // Start time kept so the compress duration can be logged when generation completes.
            final long curTime = System.currentTimeMillis();
            showPressProgressDialog("正在处理视频，请稍等...");
            // The watermark rect is computed from the orientation-corrected video size and the
            // watermark bitmap's size.
            mVideoEditor.setWaterMark(TCVideoEditorWrapper.getInstance().getWaterBitmap(), VideoUtil.getWaterRect(new Point(mOriginalVideoBean.getVideoWidth(), mOriginalVideoBean.getVideoHeight()), new Point(TCVideoEditorWrapper.getInstance().getWaterBitmap().getWidth(), TCVideoEditorWrapper.getInstance().getWaterBitmap().getHeight())));// 设置水印
            final File file = VideoUtil.createTmpVideoFile(TCVideoEditorWrapper.getInstance().getWaterPath());
            // Output targets 1024 for video bitrate and 32 for audio bitrate.
            mVideoEditor.setVideoBitrate(1024);
            mVideoEditor.setAudioBitrate(32);
            mVideoEditor.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
                @Override
                public void onGenerateProgress(float v) {
                    L.d("testVideo", "onGenerateProgress = " + v);
                    // Progress comes as a fraction, for example 0.425 becomes 42 of 100.
                    updatePressProgress((long) (100 * v), 100l);
                }

                @Override
                public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult txGenerateResult) {
                    L.d("testVideo", "compress time = " + (System.currentTimeMillis() - curTime));
                    dismissPressProgressDialog();
                    // The dialog is closed first on both outcomes; on success the file is
                    // media-scanned and its metadata returned, and on any failure Complete is
                    // enabled again.
                    if (txGenerateResult.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                        notifyContentProvider(file);
                        VideoBean videoBean = initPressVideoBean(file.getAbsolutePath());
                        if (videoBean == null) {
                            OrangeToast.showToast("抱歉！无法处理视频！");
                            mTextComplete.setEnabled(true);
                        } else {
                            beginActivityResult(videoBean);
                        }
                    } else {
                        OrangeToast.showToast(txGenerateResult.descMsg);
                        mTextComplete.setEnabled(true);
                    }
                }
            });
            // Starts the 540p compression; the listener above handles the result.
            mVideoEditor.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_540P, file.getAbsolutePath());
        }
    }

    /**
     * Runs a media scan on the new file so it appears in the device's media store.
     */
    protected void notifyContentProvider(File file){
        CommonUtil.mediaScan(this , file);
    }

    @Override
    public void initPresenter() {

    }

}
