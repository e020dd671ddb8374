/*
 * Binds one VideoVo feed entry to a card that shows a blurred video cover, a search-highlighted
 * title, an author badge and a bottom hint strip. setData stores the entry in the video field.
 * Both click listeners read that field when a tap happens, so a card has to be bound before it is
 * tapped. A cover tap opens DetailActivity2 for essay_detail and opinion_detail entries, and
 * MiniVideoListActivity with a one-item moment for every other type. A tap elsewhere on the card
 * hands the id and type to ItemInteract, and Creator gives its ItemInteract to each holder it
 * builds.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.video;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.ui.BlurVideoImageView;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;
import com.ralrarix.motorfans.search.SearchUtil;

import java.util.Arrays;

/**
 * 主视频卡片
 */
public class MainVideoCardVH extends AbsViewHolder<VideoVo> {

    @BindView(R.id.vh_video_main_item_bottom)
    HomeFeedItemBottomView bottomView;

    @BindView(R.id.vh_video_main_item_tv_title)
    TextView vTitleTV;

    @BindView(R.id.video_blur)
    BlurVideoImageView vBlurVideo;

    @BindView(R.id.vh_video_main_item_author)
    MotorAuthorCertifyView2 authorCertifyView;

    /**
     * Receiver for card taps; it may be null, and then neither click listener does anything.
     */
    ItemInteract itemInteract;

    /**
     * Entry from the latest setData call; it is read only when a tap happens.
     */
    private VideoVo video;

    public MainVideoCardVH(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;

        // Cover taps branch on the entry type, and like the card listener this one does nothing
        // when no ItemInteract was given.
        this.vBlurVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != MainVideoCardVH.this.itemInteract) {
                    if("essay_detail".equals(video.getType()) || "opinion_detail".equals(video.getType())){
                        // 文章、观点类型打开详情页
                        BeanUtil.copyVideoVO2VideoItemBean(video);
                        // The detail page gets only the id and type; the full entry was handed to
                        // BeanUtil on the line before.
                        DetailActivity2.newInstance(getContext(), video.getId(), video.getType());
                    }else{
                        // Every mini-list argument comes from this entry: the id in string form
                        // (42 gives "42"), the author's gender through String.valueOf (1 gives
                        // "1"), the dateline cast to int, and a vodInfo list holding only the
                        // descriptor built below.
                        AuthorEntity userInfo = video.getUserInfo();
                        VodInfoEntity vodInfoEntity = new VodInfoEntity();
                        vodInfoEntity.images = video.getImg();
                        vodInfoEntity.link = video.getJumpLink();
                        vodInfoEntity.duration = video.getDuration();
                        // The related id arrives separately from the entry id and is turned into
                        // an int through CommonUtil.toInt.
                        vodInfoEntity.id = com.zenderen.android.util.CommonUtil.toInt(video.getRelatedid());
                        vodInfoEntity.vodType = video.getVodType();
                        // A missing author falls back to empty strings and author id 0. A missing
                        // title becomes an empty string. Subject is dereferenced here, so it must be non-null.
                        MiniVideoListActivity.startActivity(getContext(), video.getId() + "", false
                                , DyMiniMomentVoImpl.newBuilder()
                                        .auther(userInfo != null ? userInfo.auther : "")
                                        .autherid(userInfo != null ? userInfo.autherid : 0)
                                        .autherimg(userInfo != null ? userInfo.autherimg : "")
                                        .gender(userInfo != null ? String.valueOf(userInfo.gender):"")
                                        .content(video.getTitle() != null ? video.getTitle().toString() : "")
                                        .dateline((int) video.getDateline())
                                        .id(video.getId())
                                        .image(video.getImg())
                                        .vodInfo(Arrays.asList(vodInfoEntity))
                                        .location(video.getLocation())
                                        .praise(video.getPraise())
                                        .praisecnt(video.getPraisecnt())
                                        .replycnt(video.getReplycnt())
                                        .title(video.getSubject().toString())
                                        .type(video.getType())
                                        .build());
                    }
                }
            }
        });

        // Taps outside the cover send the id as a string, together with the unchanged type, to
        // navigate2Detail.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != MainVideoCardVH.this.itemInteract) {
                    MainVideoCardVH.this.itemInteract.navigate2Detail(video.getId() + "", video.getType());
                }
            }
        });
    }

    /**
     * Each view is written on both branches (title hidden or shown, author filled or reset), so a
     * holder reused for another entry keeps none of the previous one's content.
     */
    @Override
    public void setData(VideoVo entity) {
        this.video = entity;
        this.vBlurVideo.setData(entity.getCover600Url(),entity.getDuration(),entity.getVodType());

        // TextUtils.isEmpty treats a null title and a zero-length title alike, so both hide the
        // title view.
        if (TextUtils.isEmpty(entity.getTitle())) {
            vTitleTV.setVisibility(View.GONE);
        } else {
            // str2Span builds the span from the title text together with the entry's search key.
            SpannableString title = SearchUtil.str2Span(getContext(), entity.getTitle().toString(), entity.getSearchKey());
            vTitleTV.setText(title);
            vTitleTV.setVisibility(View.VISIBLE);
        }

        // With no author info the badge is reset; otherwise the numeric id is passed as a string,
        // e.g. 1024 becomes "1024".
        if (entity.getUserInfo() == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(String.valueOf(entity.getUserInfo().autherid), entity.getUserInfo().auther, entity.getUserInfo().autherimg, entity.getUserInfo().certifyList);
        }

        bottomView.setData(false, entity.getHintInfo());
    }

    /**
     * Holds one ItemInteract and passes the same instance to every MainVideoCardVH it creates.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            // Inflating against the parent without attaching keeps the layout_ attributes on the
            // XML root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_video_main, parent, false);
            return new MainVideoCardVH(view, itemInteract);
        }

    }

    public interface ItemInteract {
        void navigate2Detail(String relatedId, String type);
    }

}
