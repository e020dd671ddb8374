/*
 * Renders one home-feed video card in a RecyclerView. It fills the title, cover, duration, author,
 * bottom bar and an optional car link from an IndexMainVideoVO2, and sizes the player and cover to
 * the screen width. Playback is steered by the ItemInteract host: setData starts the muted player
 * only for the play-target item when the host does not intercept. The state listener reports play
 * and stop back to the host and copies pause state and playback time into the bound item, while
 * showCover and showVideoView swap which layer is visible.
 */
package com.ralrarix.motorfans.modules.global.widget.article;

import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.log.L;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVO2;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.track.VideoTrack;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.TXVodPlayConfig;

import java.util.Locale;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexMainVideoVH3 extends AbsViewHolder2<IndexMainVideoVO2> {

    /**
     * Host callbacks shared by the click handlers, the state listener and setData; it may be null,
     * and most call sites check for that.
     */
    private final IndexMainVideoVH3.ItemInteract itemInteract;
    /**
     * The item from the latest setData; every listener reads it, so callbacks always act on the
     * item currently bound to this recycled holder.
     */
    private IndexMainVideoVO2 videoItem;
    /**
     * Built once in initVideoPlayer and attached to the player only when a play-target item is
     * bound.
     */
    private MiniVideoView2.StateListener stateListener;

    @BindView(R.id.vh_video_main_item_tv_title)
    TextView vTitleTV;
    @BindView(R.id.item_video_view)
    MiniVideoView2 miniVideoView;
    @BindView(R.id.item_video_img_cover)
    ImageView imgVideoCover;
    @BindView(R.id.item_video_tv_cover_duration)
    TextView tvVideoDuration;
    @BindView(R.id.img_blur)
    ImageView imgBlur;
    @BindView(R.id.item_video_wrapper)
    public FrameLayout videoFl;
    @BindView(R.id.item_video_img_start)
    ImageView imgStart;

    /**
     * True after setData binds a non-target item and false again on onPlay; while it is true,
     * onStop does not notify the host, so stopping a recycled holder's player is not reported as a
     * user-visible stop.
     */
    private boolean playbackStopped = false;

    @BindView(R.id.vh_video_main_item_tv_author)
    MotorAuthorCertifyView2 authorCertifyView;
    @BindView(R.id.vh_video_main_item_link)
    HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_video_main_item_tv_bottom)
    IndexItemBottomView bottomView;

    @BindView(R.id.car_container)
    View vCarContainer;
    @BindView(R.id.iv_car)
    ImageView vCarIV;
    @BindView(R.id.tv_car)
    TextView vCarNameTV;
    @BindView(R.id.tv_price)
    TextView vCarPriceTV;

    /**
     * Reports both a video click and an item click to the host, then opens the detail screen
     * itself whether or not a host exists.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (itemInteract != null) {
                itemInteract.updateVideoClickEvent(videoItem.getId() + "", videoItem.getType());
                itemInteract.updateItemEvent(videoItem.getId() + "", videoItem.getType(), videoItem.getTitle().toString());
            }
            openDetail();
        }
    };

    /**
     * initVideoPlayer and the listeners below dereference bound views, so the views must already
     * be bound when super returns.
     */
    public IndexMainVideoVH3(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        initVideoPlayer();
        // Single-click guard on the whole card; with no host, a tap does nothing.
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (itemInteract != null) {
                    itemInteract.updateItemEvent(videoItem.getId() + "", videoItem.getType(), videoItem.getTitle().toString());
                    itemInteract.navigate2Detail(videoItem);
                }
            }
        });

        vCarContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != itemInteract) {
                    // The cast of the first link is reached only when the container is visible,
                    // and setData shows it only for a non-empty link list, so get(0) exists.
                    itemInteract.navigate2BottomCarDetail(videoItem.getId(), videoItem.getType(), (ContentBean) videoItem.getLink().get(0));
                }
            }
        });

        bottomView.addOnClickRemoveListener(IndexMainVideoVH3.this::notifyRemoveClick);

    }

    /**
     * Mutes the player, builds the shared state listener and points the player's cache at the
     * application's video cache path.
     */
    private void initVideoPlayer() {
        miniVideoView.getVodPlayer().setMute(true);
        miniVideoView.setRenderMode(1);
        stateListener = new MiniVideoView2.SimpleStateListener() {
            @Override
            public void onPlay(MiniVideoView2 view) {
                view.getVodPlayer().setMute(true);
                super.onPlay(view);
                view.setBackgroundResource(R.drawable.transparent);
                showVideoView();

                playbackStopped = false;
                if (null != videoItem) {
                    videoItem.setPaused(false);
                }

                if (itemInteract != null) {
                    itemInteract.notifyVideoPlaying(getAdapterPosition(), videoItem, view);
                }
            }

            @Override
            public void onProgressChange(int v, int d) {
                super.onProgressChange(v, d);

                if (null != videoItem) {
                    L.d("tmsg", "track progress:" + v);
                    videoItem.setCurPlaybackTime(v);
                }

                if (miniVideoView.isPaused()) {
                    return;
                }
                showVideoView();
                if (!isFrontend()) {
                    miniVideoView.pause();
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                miniVideoView.getVodPlayer().setMute(true);
                showVideoView();

                if (videoItem != null) videoItem.setPaused(false);
            }

            @Override
            public void onPause() {
                super.onPause();
                showCover();
                if (videoItem != null) {
                    videoItem.setPaused(true);

                    VideoTrack.Helper.trackVideo(IndexMainVideoVH3.this.getContext(), VideoTrack.Helper.translateType(videoItem.getType()), "HomeTagListFragment",
                            Integer.valueOf(videoItem.getId()), videoItem.getVideoFileId(), videoItem.getCurPlaybackTime(), videoItem.getVideoDuration());

                }
            }

            @Override
            public void onError(MiniVideoView2 view) {
                super.onError(view);
                showVideoView();
            }

            @Override
            public void onStop() {
                showCover();
                if (!playbackStopped && getAdapterPosition() != -1) {
                    itemInteract.notifyVideoStop(getAdapterPosition(), videoItem, miniVideoView);
                }
            }

            @Override
            public boolean isFrontend() {
                return itemInteract != null && itemInteract.isFrontend();
            }
        };

        /*针对视频的播放设置*/
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setCacheFolderPath(MyApplication.getInstance().getVideoCachePath());
        miniVideoView.setConfig(config);
    }

    private void notifyRemoveClick(View v) {
        if (null != itemInteract) {
            itemInteract.onRemoveClickCallBack(videoItem.getId(), videoItem.getType(), v);
        }
    }

    @Override
    public void setData(IndexMainVideoVO2 videoItem) {
        this.videoItem = videoItem;
        VideoRes videoRes = miniVideoView.getVideoRes();
        VideoRes videoResReceived = this.videoItem.getVideoRes();

        // setVideoRes is called only when VideoRes.equals reports a different resource, so
        // rebinding the same item leaves the player's source alone.
        if (videoRes == null || !videoRes.equals(videoResReceived)) {
            miniVideoView.setVideoRes(this.videoItem.getVideoRes());
        }
        if (TextUtils.isEmpty(videoItem.getTitle())) {
            //隐藏
            vTitleTV.setVisibility(View.GONE);
        } else {
            vTitleTV.setText(Html.fromHtml(SearchUtil.parasEmLable2FontLable(this.videoItem.getTitle().toString())));
            vTitleTV.setVisibility(View.VISIBLE);
        }

        int originTime = videoItem.getVideoDuration();
        // Formats seconds as mm:ss, e.g. 125 becomes "02:05"; minutes are not wrapped into hours,
        // so 3725 becomes "62:05".
        String fPlayTime = String.format(Locale.CHINA, "%02d:%02d", originTime / 60, originTime % 60);
        tvVideoDuration.setText(fPlayTime);

        adjustVideoLayout(videoItem);
        ImageLoader.Factory.with(getContext())
                .custom(imgVideoCover)
                .load(GlideUrlFactory.webp(this.videoItem.getVideoCover()))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .into(imgVideoCover);

        if (videoItem.getUserInfo() == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(String.valueOf(videoItem.getUserInfo().autherid),
                    videoItem.getUserInfo().auther,
                    videoItem.getUserInfo().autherimg,
                    videoItem.getUserInfo().certifyList);
        }

        // The link view is always cleared; the car link is shown through vCarContainer instead.
        linkView.setData(null);

        bottomView.setData(videoItem.getDigest() == 4, videoItem.isOriginal(), videoItem.getHintInfo(), videoItem.getType(), videoItem.paradigm());

        //视频播放接管部分
        if (videoItem.isPlayTarget()) {
            // Resets and shows the cover before attaching the listener, so the card starts from
            // the cover state whatever the recycled player was doing.
            miniVideoView.reset();
            showCover();
            if (this.miniVideoView == null) {
                L.e("tmsg", "you must bind an non null mtVideoView");
                return;
            }
            miniVideoView.setStateListener(stateListener);
            stateListener.setPauseCallbackIgnore(false);
            // Requires a non-null host; when it does not intercept, the cover and duration are
            // hidden and muted playback starts.
            if (!itemInteract.needIntercept(miniVideoView, getAdapterPosition(), videoItem.getPriority())) {
                imgVideoCover.setVisibility(View.GONE);
                tvVideoDuration.setVisibility(View.GONE);
                this.miniVideoView.start(true);
            }

            // An item paused before being recycled is paused again at once, so its paused state
            // survives rebinding.
            if (videoItem.isPaused()) {
                this.miniVideoView.pause();
            }
        } else {
            // Set before stopping so that any onStop this stop triggers is not reported to the
            // host.
            playbackStopped = true;
            miniVideoView.makeSureStop(true);
            miniVideoView.reset();
            showCover();
        }

        //底部汽车链接
        if (Check.isListNullOrEmpty(videoItem.getLink())) {
            vCarContainer.setVisibility(View.GONE);
        } else {
            vCarContainer.setVisibility(View.VISIBLE);
            ItemEntityDTO.Link link = videoItem.getLink().get(0);
            vCarNameTV.setText(link.content);
            vCarPriceTV.setText(Transformation.parasMin2MaxStr(link.intMinPrice(), link.intMaxPrice(), false));
            ImageLoader.Factory.with(getContext())
                    .custom(vCarIV)
                    .load(GlideUrlFactory.webp(Check.isListNullOrEmpty(link.images) ? link.img : link.images.get(0).imgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getLoadFailedLargeImageId())
                    .error(DayNightDao.getLoadFailedLargeImageId())
                    .into(vCarIV);
        }
    }


    /**
     * Changes visibility only when it differs; the start icon becomes INVISIBLE rather than GONE,
     * so it keeps its layout space.
     */
    private void showVideoView() {
        if (null != imgVideoCover && imgVideoCover.getVisibility() != View.GONE) {
            imgVideoCover.setVisibility(View.GONE);
        }

        if (null != tvVideoDuration && tvVideoDuration.getVisibility() != View.GONE) {
            tvVideoDuration.setVisibility(View.GONE);
        }

        if (null != imgStart && imgStart.getVisibility() != View.INVISIBLE) {
            imgStart.setVisibility(View.INVISIBLE);
        }

        if (null != miniVideoView) {
            miniVideoView.setVisibility(View.VISIBLE);
            miniVideoView.bringToFront();
        }
    }

    /**
     * Each view is brought to the front only when it switches to visible, so the cover layers sit
     * above the player.
     */
    private void showCover() {
        if (null != imgVideoCover && imgVideoCover.getVisibility() != View.VISIBLE) {
            imgVideoCover.setVisibility(View.VISIBLE);
            imgVideoCover.bringToFront();
        }

        if (null != tvVideoDuration && tvVideoDuration.getVisibility() != View.VISIBLE) {
            tvVideoDuration.setVisibility(View.VISIBLE);
            tvVideoDuration.bringToFront();
        }

        if (null != imgStart && imgStart.getVisibility() != View.VISIBLE) {
            imgStart.setVisibility(View.VISIBLE);
            imgStart.bringToFront();
        }
    }

    /**
     * The available width is the screen width minus the wrapper's margins and padding, and the
     * player is always 16:9. For example, a width of 1000 gives a height of 9*1000/16 = 562 with
     * integer division.
     */
    private void adjustVideoLayout(IndexMainVideoVO2 videoItem) {
        Point resolution = videoItem.parseResolution();
        FrameLayout.MarginLayoutParams mlp = (FrameLayout.MarginLayoutParams) videoFl.getLayoutParams();

        int margin = mlp.leftMargin + mlp.rightMargin;
        int padding = videoFl.getPaddingLeft() + videoFl.getPaddingRight();

        int width = ScreenUtil.getScreenWidth(getContext()) - margin - padding;

        ViewGroup.LayoutParams ivCoverLP = imgVideoCover.getLayoutParams();
        ViewGroup.LayoutParams ivBlurBgLP = imgBlur.getLayoutParams();

        // Wide video: the cover fills the same 16:9 box as the player.
        if (this.videoItem.isWideVideoInPortrait()) {
            L.d("tmsg", "isWideVideoInPortrait");
            ivCoverLP.height = 9 * width / 16;
            ivCoverLP.width = width;

            imgVideoCover.setLayoutParams(ivCoverLP);
        } else {
            L.d("tmsg", "is high video in portrait,show blur background");
            // Tall video: the blurred background fills the 16:9 box and the cover keeps that
            // height, with its width taken from the resolution ratio. For 720x1280 and a height of
            // 562, the width is 562*720/1280 = 316; a zero resolution.y throws
            // ArithmeticException.
            ivBlurBgLP.width = width;
            ivCoverLP.height = ivBlurBgLP.height = 9 * ivBlurBgLP.width / 16;
            ivCoverLP.width = ivCoverLP.height * resolution.x / resolution.y;

            imgBlur.setLayoutParams(ivBlurBgLP);
            imgVideoCover.setLayoutParams(ivCoverLP);
            loadBlurBackground(imgBlur, this.videoItem.getVideoCover());
        }

        // Fresh layout params each bind, so earlier sizes on a recycled holder are overwritten.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = 9 * width / 16;
        layoutParams.width = width;
        miniVideoView.setLayoutParams(layoutParams);

        // Only essay and opinion items get a visible duration badge; for others the text and
        // background are transparent, so the label is VISIBLE but not seen.
        if (isEssayOrOpinion()) {
            tvVideoDuration.setTextColor(getContext().getResources().getColor(R.color.cffffff));
            tvVideoDuration.setBackgroundResource(R.drawable.bg_60p_black_round_max);
        } else {
            tvVideoDuration.setTextColor(getContext().getResources().getColor(R.color.transparent));
            tvVideoDuration.setBackgroundResource(R.color.transparent);
        }

        // Keeps the badge and start icon above the cover and blur layers just resized.
        tvVideoDuration.bringToFront();
        imgStart.bringToFront();
    }

    /**
     * Loads the same cover again with a blur transformation to fill the space beside a narrow
     * cover.
     */
    private void loadBlurBackground(ImageView imgBlurBg, String videoCover) {
        ImageLoader.Factory.with(imgBlurBg)
                .custom(imgBlurBg)
                .load(GlideUrlFactory.webp(videoCover))
                .placeholder(R.drawable.video_bg_heng2)
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                .into(imgBlurBg);
    }

    private boolean isEssayOrOpinion() {
        return "essay_detail".equals(videoItem.getType())
                || "opinion_detail".equals(videoItem.getType());
    }

    /**
     * Host contract that owns play arbitration (needIntercept, isFrontend), is told about play and
     * stop, and handles navigation, event reporting and removal.
     */
    public interface ItemInteract {
        void requestPlay(int videoPost, IndexMainVideoVO2 vo, int priority);

        boolean needIntercept(MiniVideoView2 videoView, int videoPost, int priority);

        void notifyVideoPlaying(int videoPost, IndexMainVideoVO2 vo, MiniVideoView2 view);

        boolean isFrontend();

        void notifyVideoStop(int videoPost, IndexMainVideoVO2 vo, MiniVideoView2 view);

        void navigate2Detail(IndexMainVideoVO2 itemEntityDTO);

        void navigate2BottomCarDetail(String id, String type, ContentBean link);

        void updateVideoClickEvent(String contentId, String contentType);

        void updateItemEvent(String itemId, String contentType, String title);

        void onRemoveClickCallBack(String id, String type, View v);
    }

    /**
     * Inflates the card layout without attaching it to the parent and gives every holder the same
     * host.
     */
    public static final class Creator extends ViewHolderCreator {
        private final IndexMainVideoVH3.ItemInteract itemInteract;

        public Creator(IndexMainVideoVH3.ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<IndexMainVideoVO2> createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_index_vh_video_main2, parent, false);
            return new IndexMainVideoVH3(view, itemInteract);
        }
    }

    /**
     * Category 3 opens the mini-video list with the item converted by BeanUtil; any other category
     * opens the detail screen, which needs a numeric id.
     */
    private void openDetail() {
        if (3 == videoItem.getVideoCategory()) {
            MiniVideoListActivity.startActivity(getContext(),
                    videoItem.getId() + "",
                    false,
                    BeanUtil.revertIndexMainVideoVO2ToDyMiniMomentVoImpl(videoItem)
            );
        } else {
            DetailActivity2.newInstance(getContext(), Integer.valueOf(videoItem.getId()), videoItem.getType());
        }

    }

    /**
     * No-op host: needIntercept is false, so target videos start, but isFrontend is false, so
     * onProgressChange pauses them on the first progress tick.
     */
    public static class ItemInteractImpl implements ItemInteract {


        @Override
        public void requestPlay(int videoPost, IndexMainVideoVO2 vo, int priority) {

        }

        @Override
        public boolean needIntercept(MiniVideoView2 videoView, int videoPost, int priority) {
            return false;
        }

        @Override
        public void notifyVideoPlaying(int videoPost, IndexMainVideoVO2 vo, MiniVideoView2 view) {

        }

        @Override
        public boolean isFrontend() {
            return false;
        }

        @Override
        public void notifyVideoStop(int videoPost, IndexMainVideoVO2 vo, MiniVideoView2 view) {

        }

        @Override
        public void navigate2Detail(IndexMainVideoVO2 itemEntityDTO) {

        }

        @Override
        public void navigate2BottomCarDetail(String id, String type, ContentBean link) {

        }

        @Override
        public void updateVideoClickEvent(String contentId, String contentType) {

        }

        @Override
        public void updateItemEvent(String itemId, String contentType, String title) {

        }

        @Override
        public void onRemoveClickCallBack(String id, String type, View v) {

        }

    }
}
