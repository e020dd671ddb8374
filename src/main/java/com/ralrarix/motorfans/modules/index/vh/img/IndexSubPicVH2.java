/*
 * Renders one sub-picture feed item in a RecyclerView row. setData fills the cover, an image-count
 * badge, the HTML title, the author block, the bottom bar and an optional car block built from the
 * first link. Click listeners are set once in the constructor and read the data field at click
 * time, so each acts on whichever item was bound last. Taps go to the ItemInteract handed in
 * through Creator and are skipped when it is null. Chips in the one-line topic list instead open
 * ShortTopicDetailActivity directly.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.entity.base.ItemEntityDTO;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleWidgetKt;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;

import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexSubPicVH2 extends AbsViewHolder2<IndexSubPicVO2> {
    /**
     * May be null; every forwarding path checks it, so a null interact turns taps into no-ops.
     */
    private final ItemInteract interact;
    /**
     * Replaced on each setData; until the first bind it is null, and a detail tap would pass null.
     */
    private IndexSubPicVO2 data;
    @BindView(R.id.vh_pic_sub_item_pic) ImageView imgCover;
    @BindView(R.id.vh_pic_sub_item_tv_title) TextView tvTitle;
    @BindView(R.id.vh_pic_sub_item_ll) LinearLayout vPicSubItemLL;
    @BindView(R.id.vo_pic_sub_item_num) TextView vPicSubItemPicNumTV;
    @BindView(R.id.img_ad) TextView imgAd;
    @BindView(R.id.vh_pic_sub_item_pic_fl) FrameLayout mLayoutImage;
    @BindView(R.id.vh_pic_sub_item_author) MotorAuthorCertifyView3 authorCertifyView;
    @BindView(R.id.vh_pic_sub_item_link) HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_pic_sub_item_bottom) IndexItemBottomView2 bottomView;
    @BindView(R.id.car_container) View vCarContainer;
    @BindView(R.id.tv_car) TextView vCarNameTV;
    @BindView(R.id.tv_price) TextView vCarPriceTV;
    @BindView(R.id.iv_car) ImageView vCarIV;

    @BindView(R.id.feed_moment_circles)
    RecyclerView rvTopics;
    /**
     * Filled by the one-line helper over rvTopics; its item clicks never reach interact.
     */
    PandoraRealRvDataSet<FeedMomentCircleVO2.Impl> topicsDataSet;

    public IndexSubPicVH2(View itemView, ItemInteract interact) {
        // The constructor uses the @BindView fields right after this call, so super(itemView) must
        // already have bound them.
        super(itemView);
        this.interact=interact;

        // A tap on the author's user opens the bio; any other tap on the block opens the item
        // detail, like a row tap.
        authorCertifyView.setOnClickView(new MotorAuthorCertifyView3.MotorAuthorCertifyView3Click() {
            @Override
            public void onNavigate2UserBio(AuthorEntity entity) {
                if (null != interact) interact.onNavigate2UserBio(entity);
            }

            @Override
            public void onMotorAuthorCertifyView3Click() {
                if (null != interact) interact.navigate2Detail(data);
            }
        });

        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != interact) interact.navigate2Detail(data);
            }
        });

        // The container is visible only when the link list has items (see setData), so get(0) has
        // an element to read when this fires.
        vCarContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != interact) {
                    interact.navigate2BottomCarDetail(data.getId(), data.getType(), (ContentBean) data.getLink().get(0));
                }
            }
        });

        bottomView.addOnClickRemoveListener(this::onRemoveClick);

        bottomView.setFeedMomentCircleItemClick(this::onCircleClick);

        // The lambda returns null to satisfy the Kotlin function type's Unit result.
        topicsDataSet = FeedMomentCircleWidgetKt.helpFeedOneLine(rvTopics,
                (FeedMomentCircleVO2 vo)-> {
                    ShortTopicDetailActivity.Companion.newInstance(
                            getContext(),
                            vo.getIdStr(),
                            vo.getType());
                    return null;
        });
    }


    /**
     * Forwards the bound item's id and type together with the tapped view.
     */
    private void onRemoveClick(View v){
        if(null != interact){
            interact.onRemoveClickCallBack(data.getId(), data.getType(), v);
        }
    }

    /**
     * Only Impl instances expose getTopic, so other circle items are ignored.
     */
    private void onCircleClick(FeedMomentCircleVO2 vo){
        if(null != interact &&
                vo instanceof FeedMomentCircleVO2.Impl){
            interact.navigate2CircleDetail(((FeedMomentCircleVO2.Impl) vo).getTopic());
        }
    }

    /**
     * Called for each bind, including on recycled holders, so every view is set or reset here. The
     * bottom bar's first flag is true only when getDigest() returns 4.
     */
    @Override
    public void setData(IndexSubPicVO2 data) {
        this.data=data;
        mLayoutImage.setVisibility(View.VISIBLE);

        // Cover is requested as a webp URL and center-cropped with rounded corners of 12. The
        // placeholder shows while loading, and the same large failed-image drawable is used both
        // for a null model and for a load error.
        ImageLoader.Factory.with(imgCover).custom(imgCover)
                .load(GlideUrlFactory.webp( data.getCoverUrl()))
                .apply(ImageLoader.newCenterCropRoundConner(12))
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .into(imgCover);

        /**
         * 图集数量判断
         */
        int pImgNum = TextUtils.isEmpty(data.getImageCount()) ? 0 : Integer.valueOf(data.getImageCount());
        // pImgNum is 0 for a null or empty count string, otherwise its integer value. The badge
        // shows only above one, e.g. "5" shows 5, while "1" or "" hides it.
        if (pImgNum > 1) {
            vPicSubItemLL.setVisibility(View.VISIBLE);
            vPicSubItemPicNumTV.setText(String.valueOf(pImgNum));
        } else {
            vPicSubItemLL.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(this.data.getTitle())){
            tvTitle.setText("");
        }else{
            // The title goes through SearchUtil's conversion and is then parsed as HTML, so its
            // tags render as styling rather than raw text.
            tvTitle.setText(Html.fromHtml(SearchUtil.parasEmLable2FontLable(this.data.getTitle().toString())));
        }

        /**
         * 作者信息视图
         */
        if (data.getUserInfo() == null) {
            // Without a reset, a recycled holder would keep the previous item's author.
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(data.getUserInfo(), data.getUserInfo().certifyList);

        }

        /**
         * Link视图--暂时隐藏
         */
        linkView.setData(null);

        /**
         * 底部视图--互动点赞以及时间信息等
         */
        bottomView.setData(4 == data.getDigest(), data.isOriginal(), data.getHintInfo(), data
                        .getType(),
                data.paradigm());

        // Circles are cleared on every bind. If that throws, the trace is printed, the topic data
        // set is emptied and the clear is tried once more, this time outside any catch.
        try{
            bottomView.setCircles(null);
        }catch (Exception ignored){
            ignored.printStackTrace();
            topicsDataSet.setData(null);
            bottomView.setCircles(null);
        }

        if (Check.isListNullOrEmpty(data.getLink())) {
            vCarContainer.setVisibility(View.GONE);
        } else {
            vCarContainer.setVisibility(View.VISIBLE);
            // Only the first link is shown. Its name, min-to-max price text and picture fill the
            // car block.
            ItemEntityDTO.Link link = data.getLink().get(0);

            vCarNameTV.setText(link.content);
            vCarPriceTV.setText(Transformation.parasMin2MaxStr(link.intMinPrice()
                    , link.intMaxPrice(), false));

            // Uses the first entry of link.images when that list has items, else link.img.
            ImageLoader.Factory.with(getContext()).custom(vCarIV)
                    .load(GlideUrlFactory.webp(Check.isListNullOrEmpty(link.images)
                                    ? link.img
                                    : link.images.get(0).imgUrl
                            ))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getLoadFailedLargeImageId())
                    .error(DayNightDao.getLoadFailedLargeImageId())
                    .into(vCarIV);
        }

    }

    /**
     * Callbacks implemented by the list's owner. The holder only forwards taps and never navigates
     * on its own, except for topic chips.
     */
    public interface ItemInteract {
        /**
         * 跳转到详情
         *
         * @param data
         */
        void navigate2Detail(IndexSubPicVO2 data);

        /**
         * 用户详情
         *
         * @param entity
         */
        void onNavigate2UserBio(AuthorEntity entity);

        /**
         * 用户删除操作回调
         * @param id
         * @param type
         */
        void onRemoveClickCallBack(String id, String type, View view);

        /**
         * Receives the item's id and type with its first link cast to ContentBean.
         */
        void navigate2BottomCarDetail(String id, String type, ContentBean link);

        void navigate2CircleDetail( TopicEntity topic);
    }

    /**
     * Builds holders for the adapter, all sharing the one interact passed in here.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact=interact;
        }

        @Override
        public AbsViewHolder2<IndexSubPicVO2> createViewHolder(ViewGroup parent) {
            // Inflated against parent for layout params but not attached (false), since
            // RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_index_vh_pic_sub, parent, false);
            return new IndexSubPicVH2(v, interact);
        }
    }
}
