/*
 * Runs the camera screen that takes a picture, records a video, or does either, chosen by the
 * launching intent's action. Starter builds that intent with its extras, and parseDataByAction
 * later copies them into the base class's recordParams and picDest. initListener then binds a
 * capture rule and the cancel and confirm buttons for that same action. Rule callbacks drive the
 * base class's snapshot, startRecord, pauseRecord and stopRecord. Confirm returns RESULT_OK with
 * either a picture File (type 1) or a VideoBean (type 3) and finishes, and most user steps also
 * log an event through EventManager.
 */
package com.ralrarix.motorfans.ugc.media.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.ralrarix.motorfans.ugc.media.capture.bean.RecordParams;
import com.ralrarix.motorfans.ugc.media.capture.bean.VideoBean;
import com.ralrarix.motorfans.ugc.media.capture.rule.PictureRule;
import com.ralrarix.motorfans.ugc.media.capture.rule.VideoAndPictureRule;
import com.ralrarix.motorfans.ugc.media.capture.rule.VideoRule;
import com.ralrarix.motorfans.ugc.media.capture.widget.ComposeActionRule;
import com.milero.log.EventManager;
import com.tencent.ugc.TXRecordCommon;

import java.io.File;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

@KeepSuperState
public class CaptureActivity extends AbsCaptureViewLogic {

    /**
     * Result extra keys for the caller of startActivityForResult; RESULT_EXTRA_INT_TYPE holds 1
     * for a picture and 3 for a video.
     */
    public static final String RESULT_EXTRA_PICTURE_FILE = "result_extra_picture_file";
    public static final String RESULT_EXTRA_VIDEO_BEAN = "result_extra_video_bean";
    public static final String RESULT_EXTRA_INT_TYPE = "result_extra_int_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The page event is logged before super.onCreate, so it comes ahead of any base-class
        // setup.
        EventManager.getInstance().updateLogPair("P_FB0177",null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void switchCamera() {
        super.switchCamera();
        String tag;
        // isFront is read after super.switchCamera has run, so the logged tag reflects the state
        // that call leaves behind.
        if (recordHelper.isFront()){
            tag="前";
        }else {
            tag="后";
        }
        EventManager.getInstance().updateLogPair("A_FB0177000805",null, Pair.create("tag", tag));
    }

    @Override
    protected void initView() {
        // initPresenter is empty in this class, so calling it first only keeps the hook ahead of
        // the base view setup.
        initPresenter();
        super.initView();

        // Only the combined mode shows the hint about tapping for a photo and holding for a video.
        if (Starter.ACTION_TAKE_TBD.equals(getIntent().getAction())){
            capturePanelView.setHint("轻触拍照，按住摄像");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Throws IllegalStateException when the action or its required extras are missing, so a
        // badly built intent fails during setup rather than later.
        Starter.parseDataByAction(this, getIntent());
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The rule decides how the capture button reacts to taps and presses; the cancel and
        // confirm listeners below are picked by the same action, so all three agree.
        ComposeActionRule rule = getRuleByAction(getIntent().getAction());
        capturePanelView.initWithRule(rule);

        capturePanelView.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.getInstance().updateLogPair("A_FB0177000807",null);
                onBackPressed();
            }
        });

        capturePanelView.imgCancel.setOnClickListener(getCancelListenerByAction(getIntent().getAction()));
        capturePanelView.imgConfirm.setOnClickListener(getConfirmListenerByAction(getIntent().getAction()));
    }

    /**
     * In combined mode the result depends on the preview mode at click time, and if neither
     * preview mode is active the click does nothing. Video-only always returns a video; any other
     * action, including null, returns the picture.
     */
    private View.OnClickListener getConfirmListenerByAction(String action) {
        if (Starter.ACTION_TAKE_TBD.equals(action)) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == MODE_PREVIEW_IMAGE){
                        setPicResultAndFinish();
                    }else if (mode == MODE_PREVIEW_VIDEO){
                        setVideoResultAndFinish();
                    }
                }
            };

        } else if (Starter.ACTION_TAKE_VIDEO.equals(action)) {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVideoResultAndFinish();
                }
            };

        } else {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPicResultAndFinish();
                }
            };
        }
    }

    /**
     * Returns the file at picDest with type 1, after passing it to notifyContentProvider.
     */
    private void setPicResultAndFinish() {
        EventManager.getInstance().updateLogPair("A_FB0177000809", null, Pair.create("tag", "照片"));
        notifyContentProvider(picDest);
        Intent intent = new Intent();
        intent.putExtra(RESULT_EXTRA_PICTURE_FILE, picDest);
        intent.putExtra(RESULT_EXTRA_INT_TYPE, 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void setVideoResultAndFinish() {

        // Throws when recordParams was never set; only the video and combined actions parse them.
        if (recordParams == null) throw new IllegalStateException();
        // Both the recorded video and its cover image go through notifyContentProvider before the
        // result is built.
        notifyContentProvider(new File(mTXRecordResult.videoPath));
        notifyContentProvider(new File(mTXRecordResult.coverPath));

        Intent intent = new Intent();

        // Width and height come from getVideoResolution rather than from recordParams; the other
        // fields copy the record settings used for this capture.
        int homeOrientation = captureOrientation;
        int recordResolution = recordParams.getRecordResolution();
        Point versionCorrectResolution = getVideoResolution();

        VideoBean videoBean = VideoBean.newBuilder()
                .videoPath(mTXRecordResult.videoPath)
                .coverPath(mTXRecordResult.coverPath)
                .mAspectRatio(recordParams.getAspectRatio())
                .mBiteRate(recordParams.getBiteRate())
                .mFps(recordParams.getFps())
                .mGop(recordParams.getGop())
                .mHomeOrientation(homeOrientation)
                .mRecordResolution(recordResolution)
                .videoWidth(versionCorrectResolution.x)
                .videoHeight(versionCorrectResolution.y)
                .videoMSDuration(mDuration)
                .build();

        // time2 is the duration in whole seconds by long division, e.g. an mDuration of 12500 is
        // logged as "12".
        EventManager.getInstance().updateLogPair("A_FB0177000809", null, Pair.create("tag", "视频"), Pair.create("time2", String.valueOf(mDuration / 1000L)));

        intent.putExtra(RESULT_EXTRA_VIDEO_BEAN, videoBean);
        intent.putExtra(RESULT_EXTRA_INT_TYPE, 3);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Empty; initView still calls it before the base setup.
     */
    @Override
    public void initPresenter() {
    }

    /**
     * Builds the retake behaviour for the action. Each variant logs the same event and discards
     * what was just captured so the user can shoot again.
     */
    private View.OnClickListener getCancelListenerByAction(String action) {

        if (Starter.ACTION_TAKE_TBD.equals(action)) {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventManager.getInstance().updateLogPair("A_FB0177000808",null);
                    /*-----录制视频的删除，包括录制完成和录制中-----*/
                    if (mode == 2) {
                        // The preview player is released before the last recorded part is dropped,
                        // and then the output file named in recordParams is removed if it exists.
                        releasePreviewVideoThenPrepareRecord();
                        deleteLastPart();
                        // 获取到params
                        if (recordParams != null) {

                            // 删除文件
                            File file = recordParams.getOutput();
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                        }
                    } /*-----录制视频的删除，包括录制完成和录制中-----*/

                    /*-----拍照的删除，包括录制完成和录制中-----*/
                    else if (mode == 1) {

                        if (picDest != null) {
                            picDest.delete();
                        }

                        releasePreviewImageThenPrepareRecord();
                    }
                    // Returns the capture panel to its pre-capture look in every combined-mode
                    // case.
                    capturePanelView.asStateBefore();
                }
            };

        } else if (Starter.ACTION_TAKE_VIDEO.equals(action)) {

            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventManager.getInstance().updateLogPair("A_FB0177000808",null);
                    /*-----录制视频的删除，包括录制完成和录制中-----*/
                    {
                        // These are the same video discard steps as in combined mode, but they run
                        // whatever the current mode is.
                        releasePreviewVideoThenPrepareRecord();
                        deleteLastPart();
                        // 获取到params
                        if (recordParams != null) {

                            // 删除文件
                            File file = recordParams.getOutput();
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                        }
                    } /*-----录制视频的删除，包括录制完成和录制中-----*/
                    capturePanelView.asStateBefore();
                }
            };

        } else {

            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventManager.getInstance().updateLogPair("A_FB0177000808",null);
                    /*-----拍照的删除，包括录制完成和录制中-----*/
                    {
                        // Picture-only cancel deletes the picture and restarts the preview. Unlike
                        // the other two variants, it does not call asStateBefore.
                        if (picDest != null) {
                            picDest.delete();
                        }

                        releasePreviewImageThenPrepareRecord();
                    }
                }
            };

        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        // Dismisses the loading dialog that a long enough press shows after stopRecord, then lets
        // the base class handle the result.
        dismissLoadingDialog();
        super.onRecordComplete(result);
    }

    @Override
    protected void startRecord() {
        // Logs the capture type before delegating to the base class; snapshot below does the same
        // for a photo.
        EventManager.getInstance().updateLogPair("A_FB0177000806",null,Pair.create("tag", "摄像"));
        super.startRecord();
    }

    @Override
    protected void snapshot() {
        EventManager.getInstance().updateLogPair("A_FB0177000806",null,Pair.create("tag", "拍照"));
        super.snapshot();
    }

    /**
     * Maps the action to a capture-button rule whose callbacks call back into this activity; an
     * unknown or null action gets the picture-only rule.
     */
    public ComposeActionRule getRuleByAction(String action) {

        ComposeActionRule rule;
        if (Starter.ACTION_TAKE_TBD.equals(action)) {
            rule = VideoAndPictureRule.newBuilder(this)
                    .interact(new VideoAndPictureRule.Interact() {
                        @Override
                        public int maxSeconds() {
                            // Whole seconds by integer division, e.g. a max duration of 15500
                            // becomes 15. For this action parseDataByAction has already required
                            // recordParams.
                            return recordParams.getMaxDuration() / 1000;
                        }

                        @Override
                        public void onSingleClick() {
                            capturePanelView.hideHint();
                            // For a photo the camera switch button is hidden, and the panel moves
                            // to its after-capture state right after snapshot is requested.
                            imgSwitchCamera.setVisibility(View.GONE);
                            snapshot();
                            capturePanelView.asStateAfter();
                        }

                        @Override
                        public void onLongPressed() {
                            capturePanelView.hideHint();
                            // Close stays hidden while recording and is made visible again in the
                            // long-enough branch of onLongPressCanceled.
                            capturePanelView.imgClose.setVisibility(View.GONE);
                            startRecord();

                        }

                        @Override
                        public void onLongPressCanceled(int userActiveDuration) {
                            // Recording is paused first in both branches. A press shorter than
                            // 1000, e.g. 800, drops the part just recorded and resets the panel. A
                            // press of 1000 or more stops the recording and shows a loading dialog
                            // that onRecordComplete dismisses.
                            pauseRecord();
                            if (userActiveDuration < 1000) {

                                showToastMessage("录制时间过短");
                                deleteLastPart();
                                capturePanelView.asStateBefore();

                            } else {
                                //判断。录制的是不是 够长
                                imgSwitchCamera.setVisibility(View.GONE);
                                capturePanelView.imgClose.setVisibility(View.VISIBLE);
                                stopRecord();
                                showLoadingDialog("视频处理中");
                                capturePanelView.asStateAfter();

                            }
                        }
                    })
                    .build();
        } else if (Starter.ACTION_TAKE_VIDEO.equals(action)) {
            // The video-only rule repeats the combined rule's press, pause and length handling,
            // but has no picture callback.
            rule = VideoRule.newBuilder().interact(new VideoRule.Interact() {
                @Override
                public int maxSeconds() {
                    return recordParams.getMaxDuration() / 1000;
                }

                @Override
                public void onPress() {
                    capturePanelView.hideHint();
                    capturePanelView.imgClose.setVisibility(View.GONE);
                    startRecord();
                }

                @Override
                public void onPressCanceled(int userActiveDuration) {
                    pauseRecord();
                    if (userActiveDuration < 1000) {

                        showToastMessage("录制时间过短");
                        deleteLastPart();
                        capturePanelView.asStateBefore();

                    } else {
                        //判断。录制的是不是 够长
                        imgSwitchCamera.setVisibility(View.GONE);
                        capturePanelView.imgClose.setVisibility(View.VISIBLE);
                        stopRecord();
                        showLoadingDialog("视频处理中");
                        capturePanelView.asStateAfter();
                    }
                }
            }).build();

        } else {

            // The picture-only rule has a single callback, which takes the picture the same way as
            // a tap in combined mode.
            rule = PictureRule.newBuilder().interact(new PictureRule.Interact() {
                @Override
                public void onTakePicture() {
                    capturePanelView.hideHint();
                    imgSwitchCamera.setVisibility(View.GONE);
                    snapshot();
                    capturePanelView.asStateAfter();
                }
            }).build();

        }
        return rule;
    }

    /**
     * Builds the launching intents and later reads them back. The action string decides both which
     * extras are required and how the screen behaves.
     */
    public static final class Starter {

        private static final String EXTRA_SERI_RECORD_PARAMS = "extra_seri_record_params";
        private static final String EXTRA_SERI_PIC_DEST = "extra_seri_pic_dest";

        public static final String ACTION_TAKE_PICTURE = "action_take_picture";
        public static final String ACTION_TAKE_VIDEO = "action_take_video";
        public static final String ACTION_TAKE_TBD = "action_take_tbd";

        /**
         * picDest travels as a serializable File here, which is what the picture branch of
         * parseDataByAction reads.
         */
        public static void takePicture(Activity context, File picDest, int requestCode) {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.setAction(ACTION_TAKE_PICTURE);
            intent.putExtra(EXTRA_SERI_PIC_DEST, picDest);
            context.startActivityForResult(intent, requestCode);
        }

        public static void takeVideo(Activity context, RecordParams params, int requestCode) {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.setAction(ACTION_TAKE_VIDEO);
            intent.putExtra(EXTRA_SERI_RECORD_PARAMS, params);
            context.startActivityForResult(intent, requestCode);
        }

        /**
         * Here picDest is passed as a path String, not a File, and is read back with
         * getStringExtra; both params and picDest are required.
         */
        public static void takeTBD(Activity context, RecordParams params, String picDest, int requestCode) {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.setAction(ACTION_TAKE_TBD);
            intent.putExtra(EXTRA_SERI_RECORD_PARAMS, params);
            intent.putExtra(EXTRA_SERI_PIC_DEST, picDest);
            context.startActivityForResult(intent, requestCode);
        }


        /**
         * Checks the extras each action needs and stores them on target, throwing
         * IllegalStateException when one is missing. An action that matches no constant falls into
         * the picture branch, so it must carry a File under the picture key.
         */
        static void parseDataByAction(AbsCaptureViewLogic target, Intent intent) {
            String action = intent.getAction();
            // TextUtils.isEmpty treats both a null and an empty action as missing.
            if (TextUtils.isEmpty(action)) throw new IllegalStateException("cannot find action in intent");
            switch (action) {

                case ACTION_TAKE_TBD:
                    RecordParams tbdRecordParams = (RecordParams) intent.getSerializableExtra(EXTRA_SERI_RECORD_PARAMS);
                    if (tbdRecordParams == null) throw new IllegalStateException("record param is missing");
                    String tbdPathStr = intent.getStringExtra(EXTRA_SERI_PIC_DEST);
                    // An empty path string counts as missing, just like null.
                    if (TextUtils.isEmpty(tbdPathStr)) throw new IllegalStateException("pic dest is missing");
                    File tbdPicDest = new File(tbdPathStr);
                    target.setRecordParams(tbdRecordParams);
                    target.setPicDest(tbdPicDest);
                    break;

                case ACTION_TAKE_VIDEO:
                    RecordParams videoParams = (RecordParams) intent.getSerializableExtra(EXTRA_SERI_RECORD_PARAMS);
                    if (videoParams == null) throw new IllegalStateException("record param is missing");
                    target.setRecordParams(videoParams);
                    break;

                case ACTION_TAKE_PICTURE:
                default:
                    File picDest = (File) intent.getSerializableExtra(EXTRA_SERI_PIC_DEST);
                    if (picDest == null) throw new IllegalStateException("pic dest is missing");
                    target.setPicDest(picDest);

            }
        }
    }
}
