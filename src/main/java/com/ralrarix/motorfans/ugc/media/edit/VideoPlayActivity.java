/*
 * Plays one video, a local path or an http URL, full screen in a Tencent VOD player, showing a
 * cover image until playback begins. newInstance puts the path and cover URL into the intent that
 * initData reads back; initData uses the views that initView looks up, so initView must run first.
 * Playback does not start by itself: the first tap on the video view calls preparePlay, and later
 * taps toggle pause. For local files, initOriginalVideoBean grabs the first frame as the cover and
 * reads the rotation that preparePlay applies to rendering.
 */
package com.ralrarix.motorfans.ugc.media.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.ugc.R;
import com.ralrarix.motorfans.ugc.media.ImageDisplayHelper;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayActivity extends CommonActivity {

    /**
     * Intent extra keys shared by newInstance (writer) and initData (reader).
     */
    private static final String KEY_PATH = "p";
    private static final String KEY_COVER = "c";

    /**
     * A null or empty video URL only shows a toast and starts nothing; a null cover URL is allowed
     * and simply leaves the cover unloaded.
     */
    public static void newInstance(Activity ctx, String videoUrl, String focusUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            OrangeToast.showToast("无效的本地视频地址！");
            return;
        }

        Intent intent = new Intent(ctx, VideoPlayActivity.class);
        intent.putExtra(KEY_PATH, videoUrl);
        intent.putExtra(KEY_COVER, focusUrl);
        ctx.startActivity(intent);
    }

    private TXVodPlayer mTXLivePlayer;

    private TXCloudVideoView mViewVideo;
    private ImageView mImagePoint, mImageBack;
    private FrameLayout mFrameLayoutTop;
    private ImageView mImageCover;

    private int mPlayerRotation;
    private Bitmap mVideoCoverBmp;

    /**
     * True only after startPlay returned 0; until then taps try to start playback rather than
     * toggle pause.
     */
    private boolean mVideoPlay = false;
    /**
     * Set by a user tap pause, which the lifecycle callbacks must not undo.
     */
    private boolean mVideoPause = false;
    private String mVideoPath;
    /**
     * Set only when onPause paused the player itself, so onResume resumes just that case and
     * leaves a user pause in place.
     */
    private boolean mAutoPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        // mViewVideo comes from initView, so this assumes the view was already looked up.
        mViewVideo.onResume();
        if (mVideoPlay) {
            if (mAutoPause) {
                mTXLivePlayer.resume();
                mAutoPause = false;
            }
        }
    }

    @Override
    protected void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
        mViewVideo.onPause();
        if (mVideoPlay) {
            if (!mVideoPause) {
                mTXLivePlayer.pause();
                mAutoPause = true;
            }
        }
    }

    private void recycleSelfBitmap(Bitmap _bmp) {
        if (_bmp != null && !_bmp.isRecycled()) {
            _bmp.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        // The cover bitmap is recycled once the activity goes away; it may be null for remote
        // videos or failed reads.
        recycleSelfBitmap(mVideoCoverBmp);
        mViewVideo.onDestroy();
        // stopPlay checks the player for null, and clearLastFrame true blanks the view.
        stopPlay(true);
        super.onDestroy();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        mViewVideo = (TXCloudVideoView) findViewById(R.id.view_video);
        mImagePoint = (ImageView) findViewById(R.id.iv_point);
        mImageBack = (ImageView) findViewById(R.id.iv_back);
        mFrameLayoutTop = (FrameLayout) findViewById(R.id.view_top);
        mImageCover = (ImageView) findViewById(R.id.iv_cover);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Intent _intent = getIntent();
        // initOriginalVideoBean calls startsWith on this path, so the extra must be present.
        mVideoPath = _intent.getStringExtra(KEY_PATH);
        mTXLivePlayer = new TXVodPlayer(this);
        mViewVideo.disableLog(true);
        initOriginalVideoBean();


        // A frame read from a local file wins; otherwise only an http cover URL is loaded, and any
        // other value leaves the layout's own image.
        if (mVideoCoverBmp == null) {
            String s = _intent.getStringExtra(KEY_COVER);
            if(!TextUtils.isEmpty(s) && s.startsWith("http")){
                ImageDisplayHelper.loadImage(s,mImageCover);
            }
        }else{
            mImageCover.setImageBitmap(mVideoCoverBmp);
        }
    }

    private void videoResume() {
        mTXLivePlayer.resume();
        setResumeUI();
    }

    private void setResumeUI() {
        mImagePoint.setVisibility(View.GONE);
        mVideoPause = false;
        mFrameLayoutTop.setVisibility(View.GONE);
    }

    private void videoPause() {
        mTXLivePlayer.pause();
        mImagePoint.setVisibility(View.VISIBLE);
        mVideoPause = true;
        mFrameLayoutTop.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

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
                    // First tap: success shows the playing UI through setResumeUI without calling
                    // resume, since startPlay already plays.
                    mVideoPlay = preparePlay();
                    if (mVideoPlay) {
                        setResumeUI();
                    } else {
                        OrangeToast.showToast("抱歉，播放失败！");
                    }
                }
            }
        });
    }

    /**
     * For local files, grabs the first frame as cover and maps the video's
     * rotation metadata to the player's render rotation.
     */
    private void initOriginalVideoBean() {
        mPlayerRotation = 0;

        // Remote paths skip metadata, so rotation stays 0 and no cover bitmap is made.
        if (!mVideoPath.startsWith("http")) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            // Any failure in reading is swallowed, leaving rotation 0 and the cover possibly null,
            // so playback can still be tried.
            try {
                mmr.setDataSource(mVideoPath);
                String degreesString = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                int degrees = CommonUtil.toInt(degreesString);
                // Frame at time 0 with OPTION_CLOSEST serves as the cover shown before
                // PLAY_EVT_PLAY_BEGIN.
                mVideoCoverBmp = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);

                // Metadata degrees map to the player rotation in the opposite direction: 90 gives
                // 270, 270 gives 90 and 180 stays 180; 0 or any other value keeps the 0 set above.
                switch (degrees) {
                    case 90:
                        mPlayerRotation = 270;

                        break;
                    case 180:
                        mPlayerRotation = 180;
                        break;
                    case 270:
                        mPlayerRotation = 90;
                        break;
                    default:
                }
            } catch (Exception e) {
            } finally {
                try {
                    // Released in finally so the retriever is freed whether or not reading
                    // succeeded; a failing release is ignored.
                    mmr.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private boolean preparePlay() {
        mTXLivePlayer.setPlayerView(mViewVideo);
        mTXLivePlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: {
                        // The cover hides only once real frames begin, avoiding a blank view while
                        // the stream loads.
                        mImageCover.setVisibility(View.GONE);
                        break;
                    }
                    case TXLiveConstants.PLAY_EVT_PLAY_END: {
                        // On the end event the player is told to resume, alongside setLoop(true)
                        // below.
                        mTXLivePlayer.resume();
                        break;
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });

        // Software decoding, with the rotation from initOriginalVideoBean and a render mode that
        // keeps the video's proportions.
        mTXLivePlayer.enableHardwareDecode(false);
        mTXLivePlayer.setRenderRotation(mPlayerRotation);
        mTXLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        mTXLivePlayer.setConfig(new TXVodPlayConfig());
        mTXLivePlayer.setLoop(true);
        L.d("test","play path = "+mVideoPath);
        int ret = mTXLivePlayer.startPlay(mVideoPath);
        // True only when startPlay returns 0; any other code counts as failure and triggers the
        // toast in the tap handler.
        return !(0 != ret);
    }

    @Override
    public void initPresenter() {
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXLivePlayer != null) {
            // Drops the play listener before stopping so no events arrive during teardown.
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(clearLastFrame);
        }
    }


}
