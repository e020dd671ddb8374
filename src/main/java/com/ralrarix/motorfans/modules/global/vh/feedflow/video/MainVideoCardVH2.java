/*
 * Binds a NormalVideoVO to a feed card that shows a video cover with its duration and a play
 * button, plus the title, author, link and bottom rows. The constructor sets the click listeners
 * once; they read currentVo, which setData replaces on each bind. setData fills the text, sizes
 * the cover from the video resolution and screen width in layoutVideo, loads the cover, and then
 * makes the cover, duration and play button visible again. A click on the card reports the item
 * and then asks the ItemInteract to open its detail view. A click on the play button or the video
 * area reports the item, then opens either DetailActivity2 or MiniVideoListActivity itself,
 * depending on the item type.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.log.L;
import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.global.glide.transformations.BlurTransformation;
import com.ralrarix.motorfans.modules.video.list.vh.NormalVideoVO;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;

import java.util.Arrays;
import java.util.Locale;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MainVideoCardVH2 extends AbsViewHolder2<NormalVideoVO> {
    public ItemInteract interact;

    public TextView title;
    public ImageView coverImage;
    public TextView durationText;
    public ImageView blurImage;
    public FrameLayout videoFl;
    public ImageView playButton;
    public MiniVideoView2 miniVideoView;
    private NormalVideoVO currentVo;

    public MotorAuthorCertifyView2 authorView;
    public HomeFeedItemLinkView linkView;
    public HomeFeedItemBottomView bottomView;

    /**
     * navigate2Detail is only called from the card click, always after updateItemEvent; the play
     * and video clicks call only updateItemEvent.
     */
    public interface ItemInteract {
        void navigate2Detail(String id, String type);
        void updateItemEvent(String id, String type);
    }

    /**
     * Implements both callbacks as empty methods, so a subclass can override just the one it
     * needs.
     */
    public static class ItemInteractImpl implements ItemInteract {

        @Override
        public void navigate2Detail(String id, String type) {

        }

        @Override
        public void updateItemEvent(String id, String type) {

        }
    }


    /**
     * Every listener here reads currentVo when it fires, so setData must have run before any
     * click.
     */
    public MainVideoCardVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.interact = itemInteract;
        // The play button and the video wrapper share clickListener, so both lead to the same
        // screen.
        bindPlayClick();
        videoFl.setOnClickListener(clickListener);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != interact) {
                    interact.updateItemEvent("" + currentVo.getId(),currentVo.getType());
                    interact.navigate2Detail("" + currentVo.getId(), currentVo.getType());
                }
            }
        });
        authorView.avatarSize(30);
        authorView.certifySize(12);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        title = itemView.findViewById(R.id.vh_video_main_item_tv_title);
        coverImage = itemView.findViewById(R.id.item_video_img_cover);
        durationText = itemView.findViewById(R.id.item_video_tv_cover_duration);
        blurImage = itemView.findViewById(R.id.img_blur);
        videoFl = itemView.findViewById(R.id.item_video_wrapper);
        playButton = itemView.findViewById(R.id.item_video_img_start);
        authorView = itemView.findViewById(R.id.vh_video_main_item_tv_author);
        linkView=itemView.findViewById(R.id.vh_video_main_item_link);
        bottomView=itemView.findViewById(R.id.vh_video_main_item_tv_bottom);
    }

    /**
     * maxWidth is the screen width minus the wrapper's horizontal margins and padding. For
     * example, a 1080 screen with 32 + 32 margins and no padding gives 1016, so a 16:9 box is 1016
     * wide and 1016 * 9 / 16 = 571 high, with the integer division dropping the fraction.
     */
    private void layoutVideo(NormalVideoVO vo) {
        Point p = vo.parseResolution();

        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) videoFl.getLayoutParams());
        int hMargin = params.leftMargin + params.rightMargin;
        int hPadding = videoFl.getPaddingLeft() + videoFl.getPaddingRight();

        int maxWidth = ScreenUtil.getScreenWidth(getContext()) - hMargin - hPadding;

        ViewGroup.LayoutParams coverParams = coverImage.getLayoutParams();
        ViewGroup.LayoutParams blurParams;
        // This reads currentVo rather than vo; setData assigns currentVo before calling
        // layoutVideo, so both refer to the same item.
        if (currentVo.isWideVideoInPortrait()) {
            //最大宽度横向视频,上下裁切，16:9
            coverParams.height = maxWidth * 9 / 16;
            coverParams.width = maxWidth;
            coverImage.setLayoutParams(coverParams);
        } else {
            // The blurred copy fills the full 16:9 box, and the cover keeps the box height with a
            // width taken from the resolution. For a 720x1280 video that width is 571 * 720 / 1280
            // = 321. A resolution with y of 0 makes this division throw ArithmeticException.
            blurParams = blurImage.getLayoutParams();
            blurParams.width = maxWidth;
            blurParams.height = maxWidth * 9 / 16;
            coverParams.height = blurParams.height;
            coverParams.width = blurParams.height * p.x / p.y;

            blurImage.setLayoutParams(blurParams);
            coverImage.setLayoutParams(coverParams);

            loadBlurCover(blurImage, currentVo.getVideoCover());
        }

        // Essay and opinion items show the duration as white text on a rounded dark background;
        // for all other types both the text and its background are transparent, though the view
        // stays visible.
        if (isEssayType()){
            durationText.setTextColor(getContext().getResources().getColor(R.color.cffffff));
            durationText.setBackgroundResource(R.drawable.bg_60p_black_round_max);
        }else {
            durationText.setTextColor(getContext().getResources().getColor(R.color.transparent));
            durationText.setBackgroundResource(R.color.transparent);
        }
        // The duration and play button are raised after the cover and blur have been resized, so
        // they stay drawn above them.
        durationText.bringToFront();
        playButton.bringToFront();
    }

    /**
     * Loads a blurred copy of the cover as webp, with video_bg_heng2 as placeholder, fallback and
     * error.
     */
    private void loadBlurCover(ImageView view, String url) {
        ImageLoader.Factory.with(view)
                .custom(view)
                .load(GlideUrlFactory.webp(url))
                .placeholder(R.drawable.video_bg_heng2)
                .fallback(R.drawable.video_bg_heng2)
                .error(R.drawable.video_bg_heng2)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 20)))
                .into(view);
    }

    @Override
    public void setData(NormalVideoVO vo) {
        this.currentVo = vo;
        if (TextUtils.isEmpty(vo.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(vo.getTitle());
            title.setVisibility(View.VISIBLE);
        }


        int duration = vo.getVideoDuration();
        // The duration is in seconds and is shown as minutes:seconds with no hour part, so 125
        // gives "02:05" and 3725 gives "62:05".
        String durationStr = String.format(Locale.CHINA, "%02d:%02d", duration / 60, duration % 60);

        durationText.setText(durationStr);

        // layoutVideo must run after currentVo is set, since it reads currentVo for the type and
        // orientation checks.
        layoutVideo(vo);

        // The cover is center-cropped, with video_bg_heng2 as the default image.
        ImageLoader.Factory.with(coverImage).custom(coverImage, RequestOptions.centerCropTransform())
                .loadImg(coverImage, vo.getVideoCover(), R.drawable.video_bg_heng2);

        // resetData clears the author row when there is no user info, so a reused holder drops the
        // previous author.
        if (vo.getUserInfo() == null) {
            authorView.resetData();
        } else {
            authorView.setData(String.valueOf(vo.getUserInfo().autherid),
                    vo.getUserInfo().auther,
                    vo.getUserInfo().autherimg,
                    String.valueOf(vo.getUserInfo().gender),
                    vo.getUserInfo().certifyList);
        }
        linkView.setData(vo.getLink());
        // The bottom bar gets true only when digest is exactly 4.
        bottomView.setData(vo.getDigest()==4?true:false,vo.getHintInfo());

        // Runs last, so whatever the bind changed, the cover, duration and play button end up
        // visible.
        showControls();
    }




    /**
     * Each of the three views is made visible and raised only when it is not already visible; a
     * view that is already visible is left alone.
     */
    private void showControls() {
        if (null != coverImage && coverImage.getVisibility() != View.VISIBLE) {
            coverImage.setVisibility(View.VISIBLE);
            coverImage.bringToFront();
        }
        if (null != durationText && durationText.getVisibility() != View.VISIBLE) {
            durationText.setVisibility(View.VISIBLE);
            durationText.bringToFront();
        }
        if (null != playButton && playButton.getVisibility() != View.VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
            playButton.bringToFront();
        }
    }


    /**
     * Reports the item first when an ItemInteract is set, then opens a screen on its own. Essay
     * and opinion items go to DetailActivity2; every other type goes to MiniVideoListActivity.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != interact) {
                interact.updateItemEvent(""+currentVo.getId(),currentVo.getType());
            }
            if (isEssayType()) {
                // The copied bean is used only to log its current playback time.
                L.i("tmsg", "check progress:" + BeanUtil.copyNormalVideoVo2VideoItemBean(currentVo).getCurPlaybackTime());
                DetailActivity2.newInstance(getContext(), currentVo.getId(), currentVo.getType());
            } else {
                NormalVideoVO vo = currentVo;
                AuthorEntity author = vo.getUserInfo();
                // Builds a single VodInfoEntity from the item, using the related id as both fileId
                // and id and the duration as a string.
                VodInfoEntity vodInfoEntity = new VodInfoEntity();
                vodInfoEntity.images = vo.getImg();
                vodInfoEntity.link = vo.getVideoUrl();
                vodInfoEntity.duration = vo.getVideoDuration() + "";
                vodInfoEntity.fileId = vo.getRelatedid();
                vodInfoEntity.id = vo.getRelatedid();
                vodInfoEntity.vodType = vo.getVodType();

                // A null author becomes empty name, image and gender strings with author id 0;
                // getContent() must not be null, because toString is called on it.
                MiniVideoListActivity.startActivity(getContext(), "" + vo.getId(), false,
                        DyMiniMomentVoImpl.newBuilder()
                                .auther(null != author ? author.auther : "")
                                .autherid(null != author ? author.autherid : 0)
                                .autherimg(null != author ? author.autherimg : "")
                                .gender(null != author ? String.valueOf(author.gender) : "")
                                .content(vo.getContent().toString())
                                .id(vo.getId())
                                .image(vo.getImg())
                                .vodInfo(Arrays.asList(vodInfoEntity))
                                .praise(vo.getPraise())
                                .praisecnt(vo.getPraisecnt())
                                .replycnt(vo.getReplycnt())
                                .title(String.valueOf(vo.getTitle()))
                                .type(vo.getType())
                                .build());
            }

        }
    };

    private void bindPlayClick() {
        playButton.setOnClickListener(clickListener);
    }


    /**
     * Only an exact "essay_detail" or "opinion_detail" type counts; a null type gives false
     * because equals is called on the literal.
     */
    private boolean isEssayType(){
        return "essay_detail".equals(currentVo.getType()) || "opinion_detail".equals(currentVo.getType());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2 createViewHolder(ViewGroup parent) {
            // attachToRoot is false so the RecyclerView performs the attach itself.
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_video_main2, parent, false);
            return new MainVideoCardVH2(createView,interact);
        }
    }
}
