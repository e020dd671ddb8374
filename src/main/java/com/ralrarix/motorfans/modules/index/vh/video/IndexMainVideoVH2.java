/*
 * Binds one home-feed video item into a card: a muted autoplay player, a cover image with a
 * duration label and a start icon, the title, the author, a bottom action bar, an optional car
 * link and topic circles. setData pushes the item into the views, sizes the player and cover, and
 * either starts playback or stops it, depending on whether the item is the current play target.
 * One shared state listener swaps between the cover and the live video and writes the paused state
 * and playback time back into the item. Clicks, start interception and play and stop notices all
 * go through the host's ItemInteract; Creator inflates the layout and passes that callback in.
 */
package com.ralrarix.motorfans.modules.index.vh.video;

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
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.track.VideoTrack;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.mtvideo.res.VideoRes;
import com.tencent.rtmp.TXVodPlayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Desc: 首页视频 VH 2
 */
public class IndexMainVideoVH2 extends AbsViewHolder2<IndexMainVideoVO2> {

    /**
     * Player view that is muted and set up once in initPlayer, then reused for each item this
     * holder binds.
     */
    @BindView(R.id.item_video_view)
    MiniVideoView2 miniVideoView;
    @BindView(R.id.item_video_img_cover)
    ImageView imgVideoCover;

    @BindView(R.id.item_video_tv_cover_duration)
    TextView tvVideoDuration;
    @BindView(R.id.item_video_wrapper)
    public FrameLayout videoFl;
    @BindView(R.id.car_container)
    View vCarContainer;
    @BindView(R.id.vh_video_main_item_tv_title)
    TextView vTitleTV;

    @BindView(R.id.vh_video_main_item_link)
    HomeFeedItemLinkView linkView;

    @BindView(R.id.vh_video_main_item_tv_bottom)
    IndexItemBottomView2 bottomView;

    @BindView(R.id.vh_video_main_item_tv_author)
    MotorAuthorCertifyView3 authorCertifyView;

    @BindView(R.id.item_video_img_start)
    ImageView imgStart;
    @BindView(R.id.img_blur)
    ImageView imgBlur;

    /**
     * Item bound by the latest setData call; click handlers and player callbacks read it when they
     * fire, so they always act on the current binding.
     */
    private IndexMainVideoVO2 item;
    /**
     * Built once in initPlayer and attached to the player again on each play-target bind, so every
     * bind reuses the same callback object.
     */
    private MiniVideoView2.StateListener stateListener;
    /**
     * Set just before a deliberate stop of a non-target item so that onStop does not report it to
     * the host as a stop; onPlay clears it again.
     */
    private boolean pendingStop = false;

    private final ItemInteract itemInteract;
    /**
     * Reports a video click and an item event to the host when one is present, then opens the
     * detail screen itself through openDetail, whatever the host does.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemInteract != null) {
                //来自首页，视频点击事件
                itemInteract.updateVideoClickEvent("" + item.getId(), item.getType());
                itemInteract.updateItemEvent("" + item.getId(), item.getType(), item.getTitle().toString());
            }
            openDetail();
        }
    };


    @BindView(R.id.iv_car)
    ImageView vCarIV;
    @BindView(R.id.tv_car)
    TextView vCarNameTV;
    @BindView(R.id.tv_price)
    TextView vCarPriceTV;

    /**
     * initPlayer has to run before the listeners are attached, because it also wires the bottom
     * view's circle click. Each handler reads item when the click happens, not when the holder is
     * built.
     */
    public IndexMainVideoVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        initPlayer();
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (itemInteract != null) {
                    itemInteract.updateItemEvent("" + item.getId(), item.getType(), item.getTitle().toString());
                    itemInteract.navigate2Detail(item);
                }
            }
        });

        // Passes the first link on; the container is only made visible by setData when the item's
        // link list is non-empty, so get(0) has an element whenever the container can be tapped.
        vCarContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (itemInteract != null) {
                    itemInteract.navigate2BottomCarDetail(item.getId(), item.getType(), item.getLink().get(0));
                }
            }
        });
        //删除
        bottomView.addOnClickRemoveListener(this::onRemoveClick);

        authorCertifyView.setOnClickView(new MotorAuthorCertifyView3.MotorAuthorCertifyView3Click() {
            @Override
            public void onNavigate2UserBio(AuthorEntity authorEntity) {
                if (itemInteract != null) {
                    itemInteract.onNavigate2UserBio(authorEntity);
                }
            }

            @Override
            public void onMotorAuthorCertifyView3Click() {
                if (itemInteract != null) {
                    itemInteract.navigate2Detail(item);
                }
            }
        });
    }

    /**
     * Mutes the player, applies render mode 1, builds the shared state listener and points the
     * player cache at the application's video cache folder.
     */
    private void initPlayer() {
        this.miniVideoView.getVodPlayer().setMute(true);
        this.miniVideoView.setRenderMode(1);

        stateListener = new MiniVideoView2.SimpleStateListener() {
            @Override
            public void onPlay(MiniVideoView2 v) {
                // Mute is set again on every play start, so a player reused from another item
                // never plays with sound.
                v.getVodPlayer().setMute(true);
                super.onPlay(v);
                v.setBackgroundResource(R.drawable.transparent);
                showVideoView();
                // A real play start ends any pending deliberate stop, so a later stop is reported
                // to the host again.
                pendingStop = false;
                if (null != item) {
                    item.setPaused(false);
                }
                if (itemInteract != null) {
                    itemInteract.notifyVideoPlaying(getAdapterPosition(), item, v);
                }
            }

            // Stores each progress value in the item, so the pause tracking below sends the latest
            // playback time.
            @Override
            public void onProgressChange(int progress, int duration) {
                super.onProgressChange(progress, duration);
                if (null != item) {
                    L.d("tmsg", "track progress:" + progress);
                    item.setCurPlaybackTime(progress);
                }
                // Once paused, progress ticks no longer switch views, so the cover shown by
                // onPause stays in front.
                if (miniVideoView.isPaused()) return;
                showVideoView();
                // If the host says its screen is not in front, playback is paused on the next
                // tick; with no host, isFrontend returns false, so the player pauses at its first
                // progress tick.
                if (!isFrontend()) {
                    miniVideoView.pause();
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                miniVideoView.getVodPlayer().setMute(true);
                showVideoView();
                if (null != item) {
                    item.setPaused(false);
                }
            }

            // Shows the cover, marks the item paused so a later rebind pauses again, and sends a
            // tracking event with the stored playback time and the video length.
            @Override
            public void onPause() {
                super.onPause();
                showCoverView();
                if (null != item) {
                    item.setPaused(true);
                    // track video
                    VideoTrack.Helper.trackVideo(getContext(),
                            VideoTrack.Helper.translateType(item.getType()),
                            "HomeTagListFragment",
                            Integer.valueOf(item.getId()),
                            item.getVideoFileId(),
                            item.getCurPlaybackTime(),
                            item.getVideoDuration());
                }
            }

            @Override
            public void onError(MiniVideoView2 v) {
                super.onError(v);
                showVideoView();
            }

            // The host hears of the stop only when the stop was not requested by a non-target bind
            // and the holder still has an adapter position (-1 means it has none).
            @Override
            public void onStop() {
                showCoverView();
                if (!pendingStop) {
                    if (getAdapterPosition() != -1) {
                        itemInteract.notifyVideoStop(getAdapterPosition(), item, miniVideoView);
                    }
                }

            }

            @Override
            public boolean isFrontend() {
                if (null != itemInteract) {
                    return itemInteract.isFrontend();
                }
                return false;
            }
        };

        // Sets the cache folder on the player through this config; it is set once here, not on
        // each bind.
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setCacheFolderPath(MyApplication.getInstance().getVideoCachePath());
        miniVideoView.setConfig(config);

        bottomView.setFeedMomentCircleItemClick(vo -> onCircleClick(vo));
    }

    private void onCircleClick(FeedMomentCircleVO2 v) {
        if (null != itemInteract && v instanceof FeedMomentCircleVO2.Impl) {
            itemInteract.navigate2CircleDetail(((FeedMomentCircleVO2.Impl) v).getTopic());
        }
    }

    private void onRemoveClick(View v) {
        if (null != itemInteract) {
            itemInteract.onRemoveClickCallBack(item.getId(), item.getType(), v);
        }
    }

    /**
     * Each bind overwrites every view, because holders are recycled across items; the playback
     * branch runs after the layout is sized and the cover is loaded.
     */
    @Override
    public void setData(IndexMainVideoVO2 item) {
        this.item = item;
        VideoRes oldRes = miniVideoView.getVideoRes();
        VideoRes newRes = this.item.getVideoRes();
        // The player's video source is replaced only when it differs from the new item's, so
        // rebinding the same item keeps the current source.
        if (null == oldRes || !oldRes.equals(newRes)) {
            this.miniVideoView.setVideoRes(this.item.getVideoRes());
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            vTitleTV.setVisibility(View.GONE);
        } else {
            // Emphasis tags in the title are converted to font tags before the HTML is parsed, so
            // search matches show with styling.
            vTitleTV.setText(Html.fromHtml(SearchUtil.parasEmLable2FontLable(this.item.getTitle().toString())));
            vTitleTV.setVisibility(View.VISIBLE);
        }

        int videoDuration = item.getVideoDuration();
        // Seconds are split into minutes and seconds, each padded to two digits: 125 gives
        // "02:05". Minutes are not wrapped into hours, so 3725 gives "62:05".
        String duration = String.format(Locale.CHINA, "%02d:%02d", videoDuration / 60, videoDuration % 60);
        tvVideoDuration.setText(duration);

        // Sizes the cover, blur background and player before the cover image is loaded into them.
        onAdjustVideoLayout(item);

        ImageLoader.Factory.with(this.getContext())
                .custom(imgVideoCover)
                .load(GlideUrlFactory.webp(this.item.getVideoCover()))
                .apply(ImageLoader.newDefaultCenterCropRoundConner())
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .into(imgVideoCover);

        //底部作者包含认证

        AuthorEntity authorEntity = item.getUserInfo();

        if (authorEntity == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(authorEntity, authorEntity.certifyList);
        }

        // The link view is cleared on every bind; car links are shown in the car container further
        // down instead.
        this.linkView.setData(null);

        //底部交互View
        this.bottomView.setData(item.getDigest() == 4/*Digest*/,
                item.isOriginal(),
                item.getHintInfo(),
                item.getType(),
                item.paradigm()
        );


        // Only the play-target item gets a player start; the player is reset and the cover shown
        // first so no frame from the last item shows through.
        if (item.isPlayTarget()) {
            this.miniVideoView.reset();
            showCoverView();
            if (null == miniVideoView) {
                L.e("tmsg", "you must bind an non null mtVideoView");
                return;
            }

            miniVideoView.setStateListener(this.stateListener);
            // Pause callbacks are turned back on for this bind, so onPause updates and tracks the
            // item again.
            this.stateListener.setPauseCallbackIgnore(false);
            // The host may refuse the start by returning true, for example by position or
            // priority; then the cover and duration stay in view and nothing plays.
            if (!itemInteract.needIntercept(miniVideoView, getAdapterPosition(), item.getPriority())) {
                this.imgVideoCover.setVisibility(View.GONE);
                this.tvVideoDuration.setVisibility(View.GONE);
                miniVideoView.start(true);
            }

            // A paused item stays paused after a rebind, since onPause stored that state in the
            // item.
            if (item.isPaused()) {
                miniVideoView.pause();
            }

        } else {
            // The flag is set before the stop so the onStop callback this stop may trigger does
            // not report it to the host.
            pendingStop = true;
            this.miniVideoView.makeSureStop(true);
            this.miniVideoView.reset();
            showCoverView();
        }

        // Only the first link is shown, with its name, a price range built from its lowest and
        // highest price, and an image.
        if (Check.isListNullOrEmpty(item.getLink())) {
            vCarContainer.setVisibility(View.GONE);
        } else {
            vCarContainer.setVisibility(View.VISIBLE);
            ItemEntityDTO.Link link = item.getLink().get(0);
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

        // Each topic is wrapped in a circle VO for the bottom view; if the list is null or
        // anything throws, the bottom view is given null instead.
        try {
            List<TopicEntity> list = item.circleList();
            List<FeedMomentCircleVO2.Impl> vos = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                vos.add(new FeedMomentCircleVO2.Impl(list.get(i)));
            }
            bottomView.setCircles(vos);
        } catch (Exception e) {
            e.printStackTrace();
            bottomView.setCircles(null);
        }
    }

    /**
     * Hides the cover and duration label and raises the player. Visibility is checked first so
     * views already in the right state are not set again.
     */
    private void showVideoView() {
        if (null != this.imgVideoCover && this.imgVideoCover.getVisibility() != View.GONE) {
            this.imgVideoCover.setVisibility(View.GONE);
        }
        if (null != this.tvVideoDuration && this.tvVideoDuration.getVisibility() != View.GONE) {
            this.tvVideoDuration.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the start icon's space in the layout, so other views do
        // not shift while a video plays.
        if (null != this.imgStart && this.imgStart.getVisibility() != View.INVISIBLE) {
            this.imgStart.setVisibility(View.INVISIBLE);
        }

        if (null != this.miniVideoView) {
            this.miniVideoView.setVisibility(View.VISIBLE);
            this.miniVideoView.bringToFront();
        }
    }

    /**
     * The player is not hidden here; the cover, duration and start icon are raised above it in
     * z-order instead, so they cover the player.
     */
    private void showCoverView() {
        if (null != this.imgVideoCover && this.imgVideoCover.getVisibility() != View.VISIBLE) {
            this.imgVideoCover.setVisibility(View.VISIBLE);
            this.imgVideoCover.bringToFront();
        }

        if (null != this.tvVideoDuration && this.tvVideoDuration.getVisibility() != View.VISIBLE) {
            this.tvVideoDuration.setVisibility(View.VISIBLE);
            this.tvVideoDuration.bringToFront();
        }

        if (null != this.imgStart && this.imgStart.getVisibility() != View.VISIBLE) {
            this.imgStart.setVisibility(View.VISIBLE);
            this.imgStart.bringToFront();
        }

    }

    /**
     * Gives every item the same 16:9 box at the usable width. Wide videos fill it with the cover;
     * other videos get a blurred full-width background with a narrower cover of the video's own
     * aspect ratio on top.
     */
    private void onAdjustVideoLayout(IndexMainVideoVO2 itemEntity) {

        Point resolution = itemEntity.parseResolution();

        FrameLayout.MarginLayoutParams marginLayoutParams;
        int leftAndRight;
        int padding;
        int realVWidth;

        marginLayoutParams = (FrameLayout.MarginLayoutParams) videoFl.getLayoutParams();
//        important!,need MarginLayoutParams leftMargin and rightMargin if it exist.
        leftAndRight = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        padding = videoFl.getPaddingLeft() + videoFl.getPaddingRight();
        // Usable width is the screen width less the wrapper's side margins and padding: a 1080
        // screen with 30 on each side gives 1020, and a 16:9 height of 1020 * 9 / 16 = 573 after
        // integer division.
        realVWidth = ScreenUtil.getScreenWidth(getContext()) - leftAndRight - padding;

        ViewGroup.LayoutParams coverParams = imgVideoCover.getLayoutParams();
        ViewGroup.LayoutParams blurParams = imgBlur.getLayoutParams();

        // Reads the item field rather than the parameter; setData stores the item in that field
        // before calling here, so both are the same object.
        if (item.isWideVideoInPortrait()) {
            L.d("tmsg", "isWideVideoInPortrait");
            coverParams.height = realVWidth * 9 / 16;
            coverParams.width = realVWidth;
            imgVideoCover.setLayoutParams(coverParams);

        } else {
            L.d("tmsg", "is high video in portrait,show blur background");
            blurParams.width = realVWidth;
            coverParams.height = blurParams.height = blurParams.width * 9 / 16;

            // Cover width follows the video's aspect ratio at the box height: a 720x1280
            // resolution at height 573 gives 573 * 720 / 1280 = 322.
            coverParams.width = coverParams.height * resolution.x / resolution.y;

            imgBlur.setLayoutParams(blurParams);
            imgVideoCover.setLayoutParams(coverParams);
            loadBlurCover(imgBlur, item.getVideoCover());
        }

        // play view
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The player always gets the full 16:9 box, whatever the resolution; the width set here
        // replaces the MATCH_PARENT given to the constructor.
        params.height = realVWidth * 9 / 16;
        params.width = realVWidth;

        miniVideoView.setLayoutParams(params);

        // Only essay and opinion items get white duration text on a dark rounded background; for
        // all other types the text and its background are transparent.
        if (isEssayOrOpinion()) {
            //来自趣问和随笔的视频需要显示黑色背景
            tvVideoDuration.setTextColor(getContext().getResources().getColor(R.color.cffffff));
            tvVideoDuration.setBackgroundResource(R.drawable.bg_60p_black_round_max);
        } else {
            tvVideoDuration.setTextColor(getContext().getResources().getColor(R.color.transparent));
            tvVideoDuration.setBackgroundResource(R.color.transparent);
        }
        // Raising these last keeps the duration label and start icon above the cover and blur
        // image that were just resized.
        tvVideoDuration.bringToFront();
        imgStart.bringToFront();
    }

    /**
     * Loads the cover into the background view with a blur transformation, using the same
     * placeholder, fallback and error image as the cover.
     */
    private void loadBlurCover(ImageView target, String uri) {
        ImageLoader.Factory.with(target)
                .custom(target)
                .load(GlideUrlFactory.webp(uri))
                .placeholder(R.drawable.video_bg_heng2)
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                .into(target);
    }

    private boolean isEssayOrOpinion() {
        return "essay_detail".equals(item.getType()) || "opinion_detail".equals(item.getType());
    }

    private void openDetail() {
        // Category 3 items open the mini video list with the item converted for that screen; all
        // others open the detail screen, with the id parsed to an int.
        if (3 == item.getVideoCategory()) {
            MiniVideoListActivity.startActivity(getContext(), "" + item.getId(),
                    false, BeanUtil.revertIndexMainVideoVO2ToDyMiniMomentVoImpl(item));
        }else{
            DetailActivity2.newInstance(getContext(), Integer.valueOf(item.getId()), this.item.getType());
        }
    }

    /**
     * Inflates the card layout without attaching it to the parent, and gives every holder it
     * creates the same host callback.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<IndexMainVideoVO2> createViewHolder(ViewGroup root) {
            View view = LayoutInflater.from(root.getContext()).inflate(R.layout.app_index_vh_video_main2, root, false);
            return new IndexMainVideoVH2(view, itemInteract);
        }
    }


    /**
     * Host callbacks: navigation, analytics events, removal, and playback coordination through
     * needIntercept, notifyVideoPlaying, notifyVideoStop and isFrontend.
     */
    public interface ItemInteract {
        /**
         * requestPlay by vo
         *
         * @param position position of vo
         * @param vo       vo
         */
        void requestPlay(int position, IndexMainVideoVO2 vo, int priority);

        void notifyVideoPlaying(int currentPosition, IndexMainVideoVO2 vo, MiniVideoView2 view);

        void notifyVideoStop(int currentPosition, IndexMainVideoVO2 vo, MiniVideoView2 view);

        boolean isFrontend();

        /**
         * @param view
         * @param position
         * @param curPriority
         * @return 返回true ，拦截此次start call
         */
        boolean needIntercept(MiniVideoView2 view, int position, int curPriority);

        void navigate2BottomCarDetail(String id, String type, ContentBean link);

        void navigate2Detail(IndexMainVideoVO2 vo);

        void onRemoveClickCallBack(String id, String type, View view);

        void navigate2CircleDetail(TopicEntity entity);

        void updateVideoClickEvent(String id, String type);

        void updateItemEvent(String id, String type, String title);

        void onNavigate2UserBio(AuthorEntity entity);
    }

    /**
     * Empty default host: every callback does nothing, isFrontend returns false, so playing videos
     * pause at their first progress tick, and needIntercept returns false, so no start is refused.
     */
    public static class ItemInteractImpl implements ItemInteract {

        @Override
        public void requestPlay(int position, IndexMainVideoVO2 vo, int priority) {

        }

        @Override
        public void notifyVideoPlaying(int currentPosition, IndexMainVideoVO2 vo, MiniVideoView2 view) {

        }

        @Override
        public void notifyVideoStop(int currentPosition, IndexMainVideoVO2 vo, MiniVideoView2 view) {

        }

        @Override
        public boolean isFrontend() {
            return false;
        }

        @Override
        public boolean needIntercept(MiniVideoView2 view, int position, int curPriority) {
            return false;
        }

        @Override
        public void navigate2BottomCarDetail(String id, String type, ContentBean link) {

        }

        @Override
        public void navigate2Detail(IndexMainVideoVO2 vo) {

        }

        @Override
        public void onRemoveClickCallBack(String id, String type, View view) {

        }

        @Override
        public void navigate2CircleDetail(TopicEntity entity) {

        }

        @Override
        public void updateVideoClickEvent(String id, String type) {

        }

        @Override
        public void updateItemEvent(String id, String type, String title) {

        }

        @Override
        public void onNavigate2UserBio(AuthorEntity entity) {

        }
    }
}
