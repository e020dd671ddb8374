/*
 * Runs an inline video player inside a list row, with a cover image and a start button stacked
 * over a MiniVideoView. setData loads the row's MiniVideoVO and its cover. The start button and a
 * tap on the player start and stop playback. The shared stateListener hides or restores the
 * overlays as the player reports state, and passes each change to an optional ItemInteract. The
 * item also stores the playback position and a resume flag, so a playing row that scrolls off
 * screen picks up where it stopped when it is attached again.
 */
package com.ralrarix.motorfans.modules.global.vh.video;

import android.view.View;
import android.widget.ImageView;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.ugc.media.TxRotationHelper;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.TXVodPlayConfig;

public class AbsMiniVideoVH extends AbsViewHolder<MiniVideoVO> {
    private static final String TAG = "AbsMiniVideoVH";
    protected MiniVideoVO mData;
    protected MiniVideoView miniVideoView;

    protected ImageView imgCover;
    protected ImageView imgStart;

    /**
     * May be null; every use in this class checks it first.
     */
    protected final ItemInteract mItemInteract;

    public AbsMiniVideoVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.mItemInteract = itemInteract;
    }

    /**
     * Subclass constructors must assign miniVideoView, imgCover and imgStart before calling this,
     * because it dereferences the player and the start button right away.
     */
    protected void init() {
        TXVodPlayConfig vodPlayConfig = new TXVodPlayConfig();
        vodPlayConfig.setCacheFolderPath(MyApplication.getInstance().getVideoCachePath());
        miniVideoView.setConfig(vodPlayConfig);

        imgStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null == miniVideoView) {
                    return;
                }

                if (miniVideoView.getVideoRes() == null) {
                    return;
                }

                // When the host returns true the click does nothing, and the cover and start
                // button stay visible.
                if (mItemInteract != null && mItemInteract.needIntercept(miniVideoView, getAdapterPosition())) {
                    return;
                }

                // The current stateListener field is attached again before starting, so callbacks
                // reach this row's listener; a false result from start(true) is only logged.
                miniVideoView.setStateListener(stateListener);
                if (!miniVideoView.start(true)) {
                    L.e(TAG, "播放失败，检查原因");
                }
            }
        });

        miniVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the player acts as stop: playback is stopped only if it is running, but
                // the cover and start button are brought back on top either way.
                if (miniVideoView.isPlaying()) {
                    miniVideoView.stopPlay(true);
                }

                if (imgCover != null) {
                    imgCover.setVisibility(View.VISIBLE);
                    imgCover.bringToFront();
                }

                if (imgStart != null) {
                    imgStart.setVisibility(View.VISIBLE);
                    imgStart.bringToFront();
                }
            }
        });
    }

    @Override
    public void setData(MiniVideoVO data) {
        this.mData = data;
        VideoRes videoRes = miniVideoView.getVideoRes();
        // The source is replaced only when none is set or it differs, so rebinding the same item
        // skips setVideoRes.
        if( videoRes == null ||  !videoRes.equals(data.getVideoRes()) ){
            miniVideoView.setVideoRes(data.getVideoRes());
        }
        miniVideoView.setRenderRotation(TxRotationHelper.rotation(data.getOrientation()));
        miniVideoView.setRenderMode(0);
        miniVideoView.setStateListener(stateListener);
        ImageLoader.Factory.with(getContext()).loadImg(imgCover, this.mData.getCoverPath(), DayNightDao.getPlaceHolderId());
    }

    /**
     * Used by every playback path in this class. It is a protected field so a subclass can replace
     * it in its constructor, before setData passes it to the player.
     */
    protected MiniVideoView.StateListener stateListener = new MiniVideoView.SimpleStateListener() {
        @Override
        public void onPlay(MiniVideoView videoView) {
            super.onPlay(videoView);

            if (videoView != null)
                videoView.setVisibility(View.VISIBLE);

            if (imgCover != null)
                imgCover.setVisibility(View.GONE);

            if (imgStart != null)
                imgStart.setVisibility(View.GONE);

            if (mItemInteract != null)
                mItemInteract.notifyVideoPlaying(getAdapterPosition(), mData, videoView);

            // This finishes a resume that onViewDetachedFromWindow deferred. With the flag set and
            // a positive duration, it seeks to the saved position and clears the flag. With a
            // duration of zero the seek is skipped and the flag stays set.
            if( mData!= null && mData.isNeedResumeWhenAttach() && mData.getVideoDuration() > 0 ){
                videoView.seekTo(mData.getPlaybackSeconds(), mData.getVideoDuration());
                mData.setNeedResumeWhenAttach(false);
            }
        }


        @Override
        public void onProgressChange(int progress, int duration) {
            super.onProgressChange(progress, duration);
            if( mData != null){
                // The latest progress is stored in the item, so a later attach or play can seek
                // back to it.
                mData.setPlaybackSeconds(progress);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (imgStart != null)
                imgStart.setVisibility(View.GONE);
            if (mItemInteract != null)
                mItemInteract.notifyVideoResume(getAdapterPosition(), mData, miniVideoView);
        }

        @Override
        public void onPause() {
            super.onPause();
            if (imgStart != null) {
                imgStart.setVisibility(View.VISIBLE);
                imgStart.bringToFront();
            }
            if (mItemInteract != null)
                mItemInteract.notifyVideoPaused(getAdapterPosition(), mData, miniVideoView);
        }

        @Override
        public void onError(MiniVideoView videoView) {
            super.onError(videoView);
        }

        @Override
        public void onStop() {
            super.onStop();
            if (imgCover != null) {
                imgCover.setVisibility(View.VISIBLE);
                imgCover.bringToFront();
            }

            if (imgStart != null) {
                imgStart.setVisibility(View.VISIBLE);
                imgStart.bringToFront();
            }

            if( miniVideoView != null ){
                // After the overlays are restored, the player's last frame is cleared behind the
                // cover.
                miniVideoView.clearLastFrame();
            }
            if (mItemInteract != null)
                mItemInteract.notifyVideoStop(getAdapterPosition(), mData, miniVideoView);
        }

    };

    /**
     * Base for factories that pass one shared ItemInteract into every holder they create.
     */
    public abstract static class Creator extends ViewHolderCreator {
        protected final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Only the item marked as the play target reacts to attach and detach; other rows leave
        // their player alone.
        if (!mData.isPlayTarget()) {
            return;
        }
        // Conditions are checked in order: start is tried only when a resume is pending. The seek
        // and the flag reset run only if start returns true and the duration is positive;
        // otherwise the flag stays set, and onPlay can finish the resume.
        if( mData.isNeedResumeWhenAttach() && miniVideoView.start(true) && mData.getVideoDuration() > 0 ){
            miniVideoView.seekTo(mData.getPlaybackSeconds(), mData.getVideoDuration());
            mData.setNeedResumeWhenAttach(false);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (!mData.isPlayTarget()) {
            return;
        }
        // Pausing and setting the flag lets the next attach restart playback at the position that
        // onProgressChange saved.
        miniVideoView.pause();
        mData.setNeedResumeWhenAttach(true);
    }

    /**
     * Callbacks to the hosting list: needIntercept can block a start, and each notify method
     * reports a state change with the row position, the item and the player. This class never
     * calls onClick; the Moment subclasses do.
     */
    public interface ItemInteract {
        void onClick(View v, int pos, MiniVideoVO miniVideoVO);

        boolean needIntercept(MiniVideoView miniVideoView, int pos);

        void notifyVideoPlaying(int adapterPosition, MiniVideoVO mData, MiniVideoView videoView);

        void notifyVideoResume(int adapterPosition, MiniVideoVO mData, MiniVideoView videoView);

        void notifyVideoPaused(int adapterPosition, MiniVideoVO mData, MiniVideoView videoView);

        void notifyVideoStop(int adapterPosition, MiniVideoVO mData, MiniVideoView videoView);
    }
}
