/*
 * Lets the user trim a video whose editor, cut range, duration limit and watermark are held by the
 * shared TCVideoEditorWrapper singleton, preview the trimmed range, and export it. Playback is
 * driven by the integer state in mCurrentState; the timeline view calls back through VideoAction,
 * and the editor's preview events arrive through the wrapper listener that is added in initView
 * and onResume and removed in onPause and onDestroy. Export checks the cut length, shows a
 * progress dialog, encodes a 540P file, reads its metadata back into a VideoBean and returns it
 * through setResult under KEY_RESULT_DATA.
 */
package com.ralrarix.motorfans.ugc.media.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.CustomProgressBar;
import com.zenderen.android.ui.dialog.LoadingProgressDialog2;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.ugc.R;
import com.ralrarix.motorfans.ugc.VideoUtil;
import com.ralrarix.motorfans.ugc.media.VideoDurationLimit;
import com.ralrarix.motorfans.ugc.media.capture.bean.VideoBean;
import com.ralrarix.motorfans.ugc.media.edit.videotimeline.VideoCutterLayout;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.io.File;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

@KeepSuperState
public class VideoEditActivityV2 extends CommonActivity implements TCVideoEditorWrapper.TXVideoPreviewListenerWrapper,
        VideoCutterLayout.VideoAction{

    /**
     * Extra key under which beginActivityResult puts the exported VideoBean for the caller's
     * onActivityResult.
     */
    public static final String KEY_RESULT_DATA = "a";

    /**
     * Transitions used here: startPlay moves 0, 4 or 6 to 1, pausePlay moves 1 or 2 to 3,
     * resumePlay moves 3 to 2, stopPlay moves 1, 2, 3 or 6 to 4, previewAtTime sets 6, and export
     * sets 8 until it completes or is cancelled, then 0.
     */
    private int mCurrentState;  //0:准备播放状态 1:正在播放状态 2:继续播放状态 3:暂停播放状态 4:停止播放状态 6:编辑预览状态 8:正在生成视频状态
    private ImageView mImagePlay;                  //中央的播放按钮
    private FrameLayout mVideoPlayerLayout;        //视频图像和特效容器
    private TXVideoEditer mTXVideoEditor;          //视频编辑器
    private VideoCutterLayout mVideoCutterLayout;  //视频剪切控件
    private TextView mTVDone;                      //发布完成按钮
    /**
     * Last seek position from previewAtTime; playVideo in state 6 starts from it when it lies
     * inside the cut range.
     */
    private long mPreviewAtTime;
    public boolean isPreviewFinish;                //编辑预览结束标识
    private LoadingProgressDialog2 mPressProgressDialog;

    TCVideoEditorWrapper mEditorWrapper;

    public VideoEditActivityV2() {
        mCurrentState = 0;
    }

    /**
     * The intent carries no extras, so the video to edit must already be loaded into
     * TCVideoEditorWrapper before this is called.
     */
    public static void newInstanceForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VideoEditActivityV2.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake during preview and export; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-adds the listener that onPause removed. playVideo then acts on the current state:
        // playback paused by onPause (state 3) resumes, while state 0 or 4 starts the whole cut
        // range.
        mEditorWrapper.addTXVideoPreviewListenerWrapper(this);
        // 称为从后台切换到前台
        playVideo(false);
    }

    private void showPressProgressDialog(String message){
        // Dismisses any earlier dialog first so only one progress dialog is referenced at a time;
        // it cannot be cancelled, so the user cannot close it while the export runs.
        dismissPressProgressDialog();
        mPressProgressDialog=new LoadingProgressDialog2(this);
        mPressProgressDialog.setContent(message);
        mPressProgressDialog.setCanceledOnTouchOutside(false);
        mPressProgressDialog.setCancelable(false);
        CustomProgressBar progressBar=mPressProgressDialog.getProgressBar();
        progressBar.setBarTextGenerator(new CustomProgressBar.BarTextGenerator() {
            @Override
            public String generateText(CustomProgressBar customProgressBar, long progress, long max) {
                // Integer percentage, e.g. progress 512 of max 1024 gives 51200 / 1024 = 50, shown
                // as "50%".
                return progress*100/max+"%";
            }
        });
        progressBar.setProgress(0);
        progressBar.setMaxValue(100);
        mPressProgressDialog.show();
    }

    private void dismissPressProgressDialog(){
        if (mPressProgressDialog!=null){
            mPressProgressDialog.dismiss();
            mPressProgressDialog=null;
        }
    }

    /**
     * Fed by onGenerateProgress with a 0–100 value; does nothing once the dialog has been
     * dismissed and the field set to null.
     */
    private void updatePressProgress(Long progress, Long max){
        if (mPressProgressDialog!=null){
            CustomProgressBar progressBar=mPressProgressDialog.getProgressBar();
            if (progressBar!=null){
                progressBar.setProgress(progress);
                progressBar.setMaxValue(max);
            }
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void initView() {
        // The editor comes from the shared wrapper; if it is null the activity finishes and
        // returns early so no views are bound.
        mEditorWrapper=TCVideoEditorWrapper.getInstance();
        mEditorWrapper.addTXVideoPreviewListenerWrapper(this);
        mTXVideoEditor=mEditorWrapper.getEditor();
        if (mTXVideoEditor==null){
            OrangeToast.showToast("状态异常，结束编辑");
            finish();
            return;
        }
        mVideoPlayerLayout =  (FrameLayout)findViewById(R.id.view_preview);
        mTVDone = (TextView) findViewById(R.id.tv_complete);
        mImagePlay = (ImageView)findViewById(R.id.iv_play);
        initVideoProgressLayout();
    }

    private void initVideoProgressLayout(){
        mVideoCutterLayout = (VideoCutterLayout)findViewById(R.id.view_video_process);
        mVideoCutterLayout.setVideoAction(this);
        // Begins loading timeline thumbnails; they are stopped before export and again in
        // onDestroy.
        mVideoCutterLayout.startGetThumb();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initPlayerLayout();
    }

    private void initPlayerLayout() {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = mVideoPlayerLayout;
        param.renderMode = 2;
        // Binds the editor's preview rendering to the player container, which initListener also
        // makes tappable.
        mTXVideoEditor.initWithPreview(param);
    }

    @Override
    protected void initListener()  {
        mVideoPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap toggles playback: start, pause or resume depending on mCurrentState.
                playVideo(false);
            }
        });
        findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        mTVDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGenerateVideo();
            }
        });
    }

    /**
     * Validates the cut length against the minimum constant and the wrapper's maximum, which is in
     * seconds (multiplied by 1000 against the millisecond range). With a maximum of 60, a 60500 ms
     * cut is rejected with "60秒!"; with a maximum of 120 the message reads "2分钟!" because 120 / 60
     * = 2.
     */
    private void startGenerateVideo(){
        long cutterStartTime = mEditorWrapper.getCutterStartTime();
        long cutterEndTime = mEditorWrapper.getCutterEndTime();

        long duration = cutterEndTime - cutterStartTime;
        if (duration < VideoDurationLimit.CUT_MIN_MILLISECOND_TIME){
            OrangeToast.showToast("视频剪裁不能小于1秒！");
            return;
        }
        if (duration > mEditorWrapper.getMaxDuration() * 1000){
            OrangeToast.showToast("视频剪裁不能大于"+ (mEditorWrapper.getMaxDuration() > 60 ? (mEditorWrapper.getMaxDuration() / 60 + "分钟!") : (mEditorWrapper.getMaxDuration() + "秒!")));
            return;
        }

        // Blocks a second generate while one is running. onGenerateComplete or stopGenerate enables
        // it again.
        mTVDone.setEnabled(false);

        showPressProgressDialog("视频处理中，请耐心等待...");

        //停止之前的出点预览，防止出现再次生成后，还播放停止生成前的预览
        stopPlay();
        // Stops preview and cancels any running editor job before the export settings are applied.
        mTXVideoEditor.cancel();

        if (mVideoCutterLayout!= null) {
            mVideoCutterLayout.stopCreateThumbs();
        }
        // State 8 lets onPause recognise a running export and cancel it through stopGenerate.
        mCurrentState = 8;

        final File file = VideoUtil.createTmpVideoFile(TCVideoEditorWrapper.getInstance().getWaterPath());

        VideoBean videoBean = mEditorWrapper.getOrgVideoBean();

        // The watermark is set only when the source path does not contain the wrapper's watermark
        // path, so a source stored under that path is not marked again; its rectangle comes from
        // the video size and the bitmap size.
        if (!videoBean.getVideoPath().contains(mEditorWrapper.getWaterPath())) {
            mTXVideoEditor.setWaterMark(TCVideoEditorWrapper.getInstance().getWaterBitmap(), VideoUtil.getWaterRect(new Point
                    (videoBean.getVideoWidth(),videoBean.getVideoHeight()), new Point(TCVideoEditorWrapper.getInstance().getWaterBitmap
                    ().getWidth(), TCVideoEditorWrapper .getInstance().getWaterBitmap().getHeight())));
        }

        mImagePlay.setVisibility(View.VISIBLE);
        // The end is extended by 100 ms, e.g. a 2000–7000 ms selection is cut as 2000–7100.
        mTXVideoEditor.setCutFromTime(cutterStartTime, cutterEndTime + 100);
        mTXVideoEditor.setVideoBitrate(1024);
        mTXVideoEditor.setAudioBitrate(32);
        mTXVideoEditor.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            @Override
            public void onGenerateProgress(final float progress) {
                // The editor reports 0–1; e.g. 0.456 becomes 45 of 100, shown as "45%".
                updatePressProgress((long)(progress*100.0f),100L);
            }
            @Override
            public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
                // The dialog, state and button are reset before the result is checked, so a failed
                // export leaves the screen usable again and shows the SDK's message.
                dismissPressProgressDialog();
                mCurrentState = 0;
                mTVDone.setEnabled(true);
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK){
                    // Asks the media scanner to index the new file before its metadata is read
                    // back.
                    notifyContentProvider(file);
                    VideoBean mVideoBean = initPressVideoBean(file.getAbsolutePath());
                    if (mVideoBean == null){
                        OrangeToast.showToast("抱歉！无法处理此视频！请联系客服！");
                    }else {
                        beginActivityResult(mVideoBean);
                    }
                }else{
                    OrangeToast.showToast(result.descMsg);
                }
            }
        });

        // Encoding runs asynchronously; the listener above receives progress and the final result.
        mTXVideoEditor.generateVideo(TXVideoEditConstants.VIDEO_COMPRESSED_540P, file.getAbsolutePath());
    }

    private void beginActivityResult(VideoBean mVideoBean) {
        if (mVideoBean == null){
            OrangeToast.showToast("抱歉，视频生成出错！");
        }else {
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_DATA, mVideoBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns null when the file is missing or the retriever cannot open it. Otherwise it reads
     * rotation, size and duration, saves the first frame as a timestamp-named JPEG cover, and
     * swaps width and height for rotated video.
     */
    private VideoBean initPressVideoBean(String path){
        File targetFile = new File(path);
        VideoBean videoBean;
        int videoWidth = 0;
        int videoHeight = 0;
        int videoRotation = 0;
        long videoDuration = 0;
        String videoCoverPath;
        if (!targetFile.exists()){
            return null;
        }
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            try {
                metadataRetriever.setDataSource(path);
            }catch (Exception e){
                // Returning here still runs the finally block, so the retriever is released on
                // this path too.
                return null;
            }
            videoRotation = CommonUtil.toInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            videoWidth = CommonUtil.toInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = CommonUtil.toInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoDuration = CommonUtil.toLong(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            Bitmap bitmap = metadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
            videoCoverPath = PictureUtils.saveImageToSDForEdit(bitmap, PictureUtils.getSaveCoverDir(this),
                    System.currentTimeMillis() + "_cover.jpg");
        } finally {
            // Errors from release are ignored so they cannot replace the result being returned.
            try { metadataRetriever.release(); } catch (Exception ignored) { }
        }
        // E.g. a 1920x1080 stream tagged with rotation 90 is stored as 1080 wide by 1920 high,
        // matching how it is displayed.
        if (videoRotation == 90 || videoRotation == 270) {
            int temp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = temp;
        }

        videoBean = VideoBean.newBuilder()
                .videoWidth(videoWidth)
                .videoHeight(videoHeight)
                .videoMSDuration(videoDuration)
                .mHomeOrientation(0)
                .videoPath(path)
                .coverPath(videoCoverPath)
                .build();
        return videoBean;
    }

    /**
     * 通知系统更新视频
     **/
    protected void notifyContentProvider(File outputPath) { CommonUtil.mediaScan(this, outputPath); }

    //开始播放
    @Override
    public void startPlay(long startTime, long endTime ) {
        // Calls in any other state are ignored, so a second start while playing or paused does
        // nothing.
        if (mCurrentState == 0 || mCurrentState == 4 || mCurrentState == 6) {//未开始或者已停止，重新开始
            mTXVideoEditor.startPlayFromTime(startTime, endTime);
            mCurrentState = 1;
            isPreviewFinish = false;
            mImagePlay.setVisibility(View.GONE);
        }
    }
    //继续播放
    public void resumePlay() {
        if (mCurrentState == 3) {
            mTXVideoEditor.resumePlay();
            mCurrentState = 2;
            mImagePlay.setVisibility(View.GONE);
        }
    }
    //暂停播放
    @Override
    public void pausePlay() {
        if (mCurrentState == 2 || mCurrentState == 1) {
            mTXVideoEditor.pausePlay();
            mCurrentState = 3;
            mImagePlay.setVisibility(View.VISIBLE);
        }
    }
    //停止播放
    public void stopPlay() {
        // Also stops from the preview state 6; states 0, 4 and 8 are left unchanged.
        if (mCurrentState == 2 || mCurrentState == 1 || mCurrentState == 6 || mCurrentState == 3) {
            mTXVideoEditor.stopPlay();
            mCurrentState = 4;
            mImagePlay.setVisibility(View.VISIBLE);
        }
    }
    //直接判断是否是播放或暂停状态
    public void playVideo(boolean isCutting){
        TXCLog.i(TAG,"editer_ib_play clicked, mCurrentState = " + mCurrentState);
        if (mCurrentState == 0 || mCurrentState == 4) {
            startPlay(mEditorWrapper.getCutterStartTime(),mEditorWrapper.getCutterEndTime());
        } else if ((mCurrentState == 2 || mCurrentState == 1) && !isCutting) {
            pausePlay();
        } else if (mCurrentState == 3) {
            resumePlay();
        }else if(mCurrentState == 6){//当编辑预览时，直接播放
            // Bounds are exclusive. With cut 1000–5000 and preview 3000, forward playback runs
            // 3000–5000 and reverse runs 1000–3000; a preview at 6000, or exactly 1000, plays the
            // full 1000–5000 range unless cutting.
            if((mPreviewAtTime < mEditorWrapper.getCutterEndTime() && mPreviewAtTime > mEditorWrapper.getCutterStartTime()) || isCutting) {
                if(!TCVideoEditorWrapper.getInstance().isReverse()){
                    startPlay(mPreviewAtTime, mEditorWrapper.getCutterEndTime());
                }else{
                    startPlay(mEditorWrapper.getCutterStartTime(), mPreviewAtTime);
                }
            }else{
                startPlay(mEditorWrapper.getCutterStartTime(), mEditorWrapper.getCutterEndTime());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pausePlay leaves state 8 untouched, so the following check still detects a running
        // export and cancels it when the screen is left.
        pausePlay();
        if (mCurrentState == 8) {
            stopGenerate();
        }
        mEditorWrapper.removeTXVideoPreviewListenerWrapper(this);
    }
    /**
     * Undoes what startGenerateVideo set up: hides both dialogs, re-enables the done button,
     * resets the state to 0 and cancels the editor job.
     */
    private void stopGenerate(){
        if (mCurrentState == 8) {
            dismissLoadingDialog();
            dismissPressProgressDialog();
            mTVDone.setEnabled(true);
            mTVDone.setClickable(true);
            mCurrentState = 0;
            if(mTXVideoEditor != null){
                mTXVideoEditor.cancel();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Tear-down order: stop thumbnail loading, clear the wrapper's cached thumbnails, stop
        // playback, cancel editor work and detach its listeners, then drop the editor reference
        // and the preview listener.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(mVideoCutterLayout != null){
            mVideoCutterLayout.stopCreateThumbs();
            mVideoCutterLayout = null;
        }
        TCVideoEditorWrapper.getInstance().clearThumbnails();

        if (mTXVideoEditor !=null) {
            stopPlay();
            mTXVideoEditor.cancel();
            mTXVideoEditor.setThumbnailListener(null);
            mTXVideoEditor.setVideoProcessListener(null);
            mTXVideoEditor = null;
        }

        mEditorWrapper.removeTXVideoPreviewListenerWrapper(this);
        super.onDestroy();
    }

    @Override
    public void previewAtTime(long timeMs) {
        // Pauses only if playing, seeks the editor to the given frame, and records it so the next
        // playVideo can resume from there.
        pausePlay();
        isPreviewFinish = false;
        mTXVideoEditor.previewAtTime(timeMs);
        mPreviewAtTime = timeMs;
        mCurrentState = 6;
    }

    @Override
    public void onPreviewProgressWrapper(int progress) {
        if (mCurrentState == 2 || mCurrentState == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }
    }

    @Override
    public void onPreviewFinishedWrapper() {
        // In preview state the finish is ignored; otherwise playback loops, e.g. state 1 goes
        // through stopPlay to 4 and startPlay back to 1 over the full cut range.
        isPreviewFinish = true;
        if(mCurrentState == 6){
            //预览模式，直接返回
            return;
        }
        stopPlay();
        startPlay(mEditorWrapper.getCutterStartTime(),mEditorWrapper.getCutterEndTime());
    }
}
