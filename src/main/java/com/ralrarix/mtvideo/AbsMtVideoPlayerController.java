/*
 * Base for overlay views that drive a TXVodPlayer owned by an MTVideoView. bindMtVideoView must
 * run first: it takes the player and render view from the video view and attaches them. It also
 * adds this controller's listener to the video view's listener delegates and sets those delegates
 * as the player's vod listener, so every bound controller hears the same events. The active flag
 * gates render-mode changes and stop notifications. The notify methods forward playback state to
 * the MTVideoView.
 */
package com.ralrarix.mtvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrarix.mtvideo.controller.IMtVideoPlayerController;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 这些控制器,能够访问所绑定的mtVideoView
 * 能够根据业务来控制,显示与隐藏.
 */
public abstract class AbsMtVideoPlayerController extends FrameLayout implements IMtVideoPlayerController{
    protected MTVideoView mtVideoView;
    protected TXCloudVideoView mTXCloudVideoView;
    protected ITXVodPlayListener itxVodPlayListener;
    protected TXVodPlayer mVodPlayer;
    protected boolean active=false;
    protected VideoRes videoRes;
    /**
     * Package-visible flags read by hasStarted and onPlaying; nothing in this class sets them, so
     * onPlaying reports true until a subclass sets paused.
     */
    boolean started =false;
    boolean paused=false;

    public AbsMtVideoPlayerController(Context context) {
        this(context,null);
    }

    public AbsMtVideoPlayerController(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AbsMtVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbsMtVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化绑定
     */
    public void bindMtVideoView(MTVideoView view,boolean startActive){
        mtVideoView=view;
        mTXCloudVideoView=view.getTXCloudVideoView();
        mVodPlayer=view.getVodPlayer();

        mTXCloudVideoView.disableLog(true);

        // initPlayer relies on mVodPlayer and mtVideoView having been set just above.
        initPlayer(mTXCloudVideoView);
        active=startActive;

        // activate runs here only when binding as active; setActive(true) calls it again later.
        if (startActive){
            activate();
        }
    }

    /**
     * 激活方法
     */
    abstract void activate();

    @Override
    public View asView() {
        return this;
    }

    /** @see TXLiveConstants#RENDER_MODE_ADJUST_RESOLUTION **/
    @Override
    public void asFit() {
        // An inactive controller leaves the render mode unchanged.
        if (active){
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        }
    }

    /** @see TXLiveConstants#RENDER_MODE_FULL_FILL_SCREEN **/
    @Override
    public void asFull() {
        if (active){
            mVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        }
    }

    @Override
    public void setVideoRes(VideoRes vr) {
        videoRes=vr;
    }

    @Override
    public boolean onPlaying() {
        return !paused;
    }

    @Override
    public boolean hasStarted() {
        return started;
    }

    /**
     * 初始化TXCloudView
     */
    protected void initPlayer(TXCloudVideoView mCloudVideoView) {
        mVodPlayer.setPlayerView(mCloudVideoView);
        itxVodPlayListener=newVodPlayListener();
        mtVideoView.getListenerDelegates().addListener(itxVodPlayListener);
        // The player is given the whole delegate set rather than this controller's listener, so a
        // later bind adds to it instead of replacing earlier listeners.
        mVodPlayer.setVodListener(mtVideoView.getListenerDelegates());
    }

    protected abstract ITXVodPlayListener newVodPlayListener();

    protected boolean startPlayWithNotify(){
        return start(true);
    }

    protected void notifyOnResume(){
        mtVideoView.resumePlayback();
    }

    protected void notifyOnPause(){
        mtVideoView.showPaused();
    }

    protected void notifyOnStart(){
        mtVideoView.showPlaying();
    }

    protected void notifyError() {
        mtVideoView.showLoadError();
    }

    protected void notifyOnStop(boolean isCompleted){
        mtVideoView.stopPlayback(isCompleted);
    }


    /**
     * The player is stopped even when inactive; only the view notification depends on active, and
     * clearLastSurface is passed on as the isCompleted flag.
     */
    protected void stopPlayWithNotify(boolean clearLastSurface){
        stop(clearLastSurface);
        if (active){
            notifyOnStop(clearLastSurface);
        }
    }

    @Override
    public void setActive(boolean b) {
        this.active=b;
        // activate runs on every call with true, including repeats, while passing false only
        // clears the flag.
        if (b){
            activate();
        }
    }



}
