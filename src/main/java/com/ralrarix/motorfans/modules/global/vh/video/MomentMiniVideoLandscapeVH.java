/*
 * Turns the landscape row into a muted preview that plays again each time it stops, and whose taps
 * go to the host instead of controlling playback. The constructor replaces the inherited
 * stateListener before any setData call, so setData installs this version on the player. This
 * version keeps the overlays and the progress bar hidden during playback and still records the
 * position for resume on attach. All three views share one click listener that passes the item to
 * ItemInteract.onClick.
 */
package com.ralrarix.motorfans.modules.global.vh.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView;

public class MomentMiniVideoLandscapeVH extends MiniVideoLandscapeVH{

    public MomentMiniVideoLandscapeVH(View itemView, AbsMiniVideoVH.ItemInteract itemInteract) {
        super(itemView, itemInteract);
        miniVideoView.setBackgroundResource(R.drawable.video_bg_heng2);

        // setData reads this field each time it binds, so the player reports to this listener
        // rather than to the base one.
        this.stateListener = new MiniVideoView.SimpleStateListener() {

            // onPlay and onError both use this, so an error leaves the player shown with the
            // overlays hidden instead of going back to the cover.
            private void updateForPlaying( MiniVideoView videoView ){
                if( videoView != null ) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.hideProgressBar();
                }

                if (imgCover != null) {
                    imgCover.setVisibility(View.GONE);
                }
                if (imgStart != null) {
                    imgStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlay(MiniVideoView videoView) {
                super.onPlay(videoView);
                updateForPlaying(videoView);
                // itemInteract is the constructor argument captured here; this listener sends no
                // resume or stop notifications.
                if( itemInteract != null ){
                    itemInteract.notifyVideoPlaying(getAdapterPosition(),mData,videoView);
                }

                if(mData!=null &&  mData.isNeedResumeWhenAttach() && mData.getVideoDuration() > 0 ){
                    videoView.seekTo(mData.getPlaybackSeconds(), mData.getVideoDuration());
                    mData.setNeedResumeWhenAttach(false);
                }
            }

            @Override
            public void onProgressChange(int progress, int duration) {
                super.onProgressChange(progress, duration);
                // The bar is hidden again on every progress tick, not only once at construction.
                miniVideoView.hideProgressBar();
                if( mData != null){
                    mData.setPlaybackSeconds(progress);
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                if (imgStart != null)
                    imgStart.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
                super.onPause();
                if( itemInteract != null ){
                    itemInteract.notifyVideoPaused(getAdapterPosition(),mData,miniVideoView);
                }

            }

            @Override
            public void onError(MiniVideoView videoView) {
                super.onError(videoView);
                updateForPlaying(videoView);
            }

            @Override
            public void onStop() {
                // Unlike the base, a stop does not bring back the cover; it calls start(true)
                // again, so playback repeats.
                super.onStop();
                // 循环播放
                if(miniVideoView!=null){
                    miniVideoView.start(true);
                }
            }
        };

        // Any exception from muting or hiding the bar is printed, and construction goes on.
        try {
            miniVideoView.getVodPlayer().setMute(true);
            miniVideoView.hideProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }

        OnSingleClickListener commonClickListener = new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if( itemInteract != null ){
                    itemInteract.onClick(v,getAdapterPosition(),mData);
                }
            }
        };

        // These replace the listeners that init set, so taps no longer start or stop the player;
        // they report the view, the position and the item to the host.
        imgStart.setOnClickListener(commonClickListener);
        imgCover.setOnClickListener(commonClickListener);
        miniVideoView.setOnClickListener(commonClickListener);
    }

    /**
     * Extends the abstract base Creator because MiniVideoLandscapeVH.Creator is final; it inflates
     * the same landscape layout.
     */
    public final static class Creator extends AbsMiniVideoVH.Creator {

        public Creator(ItemInteract itemInteract) {
            super(itemInteract);
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup container) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.app_vh_mini_video_landscape, null);
            return new MomentMiniVideoLandscapeVH(view, itemInteract);
        }
    }
}
