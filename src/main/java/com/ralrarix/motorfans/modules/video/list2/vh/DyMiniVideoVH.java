/*
 * Plays one page of the mini video list and keeps its cover, start icon and information layer in
 * step with the bound DyMiniVideoVO. setData swaps items: it stops the previous video and binds
 * this holder as the new item's prop listener. onVideoPropChanged then starts or stops playback
 * from the item's play-target flag. Every start goes through tryPlay, which asks the page
 * (ItemInteract) whether it is in front and whether it intercepts. Player callbacks arrive on
 * stateListener, which updates the icons, records progress into the item and forwards each event
 * to the page.
 */
package com.ralrarix.motorfans.modules.video.list2.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.video.VideoPriority;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;
import com.ralrarix.motorfans.view.medialist.InteractiveFloatBean;
import com.ralrarix.motorfans.view.medialist.VideoInteractiveFloatController;
import com.ralrarix.motorfans.view.medialist.VideoInteractiveFloatView;
import com.ralrarix.mtvideo.res.StringUrlRes;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * One page of the full-screen mini video list: the video (cover until it plays, a start icon while
 * paused) with its information layer. It plays when its video is the list's play target and the
 * page (ItemInteract) lets it; a tap pauses or resumes. What happens to the video goes to the page.
 */
public class DyMiniVideoVH extends AbsViewHolder2<DyMiniVideoVO> implements DyMiniVideoVO.OnVideoPropChangedListener {

    /** What the cell asks of, and tells, the page that shows it. */
    public interface ItemInteract {
        /** Whether the page refuses to play the video of position {@code action} now. */
        boolean needIntercept(MiniVideoView2 videoView2, int action, @VideoPriority int priority);

        /**
         * Checked before every start attempt; false blocks playing.
         */
        boolean isFrontend();

        /**
         * Called from the player's onPlay with the cell's current adapter position.
         */
        void notifyVideoPlaying(int position, DyMiniVideoVO miniVideoVO, MiniVideoView2 videoView2);

        /** Asks for the post's details (praise, follow, gifts). */
        void requestAttachInfo(int essayId);

        void notifyVideoResume(int position, DyMiniVideoVO videoVO, MiniVideoView2 videoView2);

        void notifyVideoPause(int position, DyMiniVideoVO videoVO, MiniVideoView2 videoView2);

        void notifyVideoStop(int position, DyMiniVideoVO videoVO, MiniVideoView2 videoView2);

        /**
         * Receives the progress together with the player's playable duration, cast to int.
         */
        void delegateItemVideoProgressChanged(int newProgress, int bufferProgress, MiniVideoView2 videoView2);

        /**
         * Receives the disposables created by this cell's float controller.
         */
        void collectDisposable(Disposable disposable);

        /**
         * Lets the page adjust each bean before the layer binds it. This is called on every
         * setData and every prop change.
         */
        void decorFloatingViewBean(@NonNull InteractiveFloatBean floatBean);

        /**
         * Called once, from the constructor, with this cell's controller.
         */
        void decorFloatingViewController(@NonNull VideoInteractiveFloatController controller);
    }

    MiniVideoView2 miniVideoView;
    VideoInteractiveFloatView infoFloatView;
    ImageView imgCover;
    ImageView imgStart;

    private final ItemInteract interact;
    private final VideoInteractiveFloatController floatController;
    /**
     * The item shown now. It is null until the first setData, and every click handler and player
     * callback checks for that.
     */
    private DyMiniVideoVO data;
    /** start was called for the current data and no stop followed. */
    private boolean started;

    /**
     * Set on the player only inside tryPlay, and cleared before each stop made from this cell, so
     * callbacks about an item that was switched away do not reach the page.
     */
    private final MiniVideoView2.SimpleStateListener stateListener = new MiniVideoView2.SimpleStateListener() {
        @Override
        public void onPlay(MiniVideoView2 videoView) {
            imgCover.setVisibility(View.GONE);
            imgStart.setVisibility(View.GONE);
            if (data != null) interact.notifyVideoPlaying(getAdapterPosition(), data, videoView);
        }

        @Override
        public void onPause() {
            imgStart.setVisibility(View.VISIBLE);
            if (data != null) interact.notifyVideoPause(getAdapterPosition(), data, miniVideoView);
        }

        @Override
        public void onResume() {
            imgStart.setVisibility(View.GONE);
            if (data != null) interact.notifyVideoResume(getAdapterPosition(), data, miniVideoView);
        }

        @Override
        public void onStop() {
            // The player stopped by itself; clearing started lets a later tap or prop change start
            // the video again.
            started = false;
            imgStart.setVisibility(View.VISIBLE);
            if (data != null) interact.notifyVideoStop(getAdapterPosition(), data, miniVideoView);
        }

        @Override
        public void onProgressChange(int progress, int total) {
            // Stores the progress into the item as seconds watched.
            if (data != null) data.setPlaybackTimes(progress);
            interact.delegateItemVideoProgressChanged(progress, (int) miniVideoView.getPlayableDuration(), miniVideoView);
        }
    };

    /**
     * The float controller wraps this cell's infoFloatView and is handed to the page once. Both
     * the video and the start icon toggle pause.
     */
    public DyMiniVideoVH(@NonNull View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        floatController = new VideoInteractiveFloatController(infoFloatView);
        floatController.setDisposableCollector(d -> {
            interact.collectDisposable(d);
            return Unit.INSTANCE;
        });
        interact.decorFloatingViewController(floatController);
        miniVideoView.setOnClickListener(v -> togglePause());
        imgStart.setOnClickListener(v -> togglePause());
    }

    /**
     * A playing video pauses and a paused one resumes. A video that is neither playing nor paused
     * is tried with priority 3, but only if it is not marked as started.
     */
    private void togglePause() {
        if (data == null) return;
        if (miniVideoView.isPlaying()) {
            miniVideoView.pause();
        } else if (miniVideoView.isPaused()) {
            miniVideoView.resume();
        } else if (!started) {
            tryPlay(3);
        }
    }

    @Override
    public void setData(DyMiniVideoVO data) {
        // On switching items, the old item loses its listener, and the state listener is cleared
        // before stopPlay so the page hears no stop for it.
        if (this.data != null && this.data != data) {
            this.data.bindPropListener(null);
            miniVideoView.clearStateListener();
            miniVideoView.stopPlay(true);
        }
        // Rebinding the same item keeps started, so the playing item is not restarted.
        if (this.data != data) started = false;
        this.data = data;
        data.bindPropListener(this);
        imgCover.setVisibility(View.VISIBLE);
        imgStart.setVisibility(View.GONE);
        ImageLoader.adapterLoadImg(imgCover, data.getCoverUrl());
        // A null URL sets no resource here, and tryPlay refuses to play such an item anyway.
        if (data.getVideoUrl() != null) miniVideoView.setVideoRes(new StringUrlRes(data.getVideoUrl()));

        InteractiveFloatBean bean = data.createFloatBean();
        interact.decorFloatingViewBean(bean);
        infoFloatView.bindBean(bean);

        // The flag lives on the item, so the details are requested once per item however often it
        // is rebound.
        if (!data.isAttachInfoRequested()) {
            data.setAttachInfoRequested(true);
            interact.requestAttachInfo(data.getEssayId());
        }
        // Runs the play-target check right away, so an item that is already the target starts as
        // soon as it is bound.
        onVideoPropChanged(data);
    }

    /** The video's state changed: play it once it is the play target, stop it once it is not. */
    @Override
    public void onVideoPropChanged(DyMiniVideoVO vo) {
        // Ignores notices about an item this cell no longer shows.
        if (vo != data) return;
        InteractiveFloatBean bean = vo.createFloatBean();
        interact.decorFloatingViewBean(bean);
        infoFloatView.bindBean(bean);
        if (vo.isPlayTarget()) {
            if (!started) tryPlay(vo.getPriority());
        } else if (started) {
            started = false;
            miniVideoView.clearStateListener();
            miniVideoView.stopPlay(false);
            imgCover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives up when there is no item, no URL or no page in front, or when the page intercepts.
     * started takes the result of start, so a refused start leaves it false and a later notice may
     * try again.
     */
    private void tryPlay(@VideoPriority int priority) {
        if (data == null || data.getVideoUrl() == null || !interact.isFrontend()) return;
        if (interact.needIntercept(miniVideoView, getAdapterPosition(), priority)) return;
        miniVideoView.setStateListener(stateListener);
        started = miniVideoView.start();
    }

    /**
     * Inflates app_vh_dy_mini_video for each new holder and hands every holder the same
     * ItemInteract.
     */
    public static class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public IViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_dy_mini_video, parent, false);
            return new DyMiniVideoVH(view, interact);
        }
    }
}
