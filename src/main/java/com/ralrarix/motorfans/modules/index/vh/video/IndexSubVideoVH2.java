/*
 * Binds one sub video entry of the index feed to its row: cover image, duration, title, author
 * block, bottom bar, and an optional car card built from the entry's first link. The @BindView
 * fields must already be filled when super returns, since the constructor uses them straight after
 * to wire every click handler once. Each handler reads currentData, which setData replaces on
 * every bind, so a click acts on the entry most recently bound. User actions are forwarded to the
 * ItemInteract the Creator supplies, and each forward is skipped when that is null, except the
 * topic row, which opens the short topic page by itself.
 */
package com.ralrarix.motorfans.modules.index.vh.video;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexSubVideoVH2 extends AbsViewHolder2<IndexSubVideoVO2> {
    @BindView(R.id.car_container)
    View vCarContainer;
    @BindView(R.id.tv_car)
    TextView vCarNameTV;
    @BindView(R.id.tv_price)
    TextView vCarPriceTV;
    @BindView(R.id.iv_car)
    ImageView vCarIV;

    @BindView(R.id.vh_pic_sub_item_pic)
    ImageView vPicIV;
    @BindView(R.id.vh_video_sub_item_tv_title)
    TextView vTitleTV;
    @BindView(R.id.vh_video_main_item_duration)
    TextView vItemDurationTV;
    @BindView(R.id.vh_video_sub_item_author)
    MotorAuthorCertifyView3 authorCertifyView;
    @BindView(R.id.vh_video_sub_item_link)
    HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_pic_sub_item_bottom)
    IndexItemBottomView2 bottomView;
    @BindView(R.id.feed_moment_circles)
    RecyclerView rvTopics;
    /**
     * Data set returned by the one-line topic helper for rvTopics; setData only touches it on its
     * fallback path, where it passes null.
     */
    PandoraRealRvDataSet<FeedMomentCircleVO2.Impl> topicDataSet;
    private final ItemInteract itemInteract;
    /**
     * Entry last passed to setData. Handlers read it at click time rather than capturing a value
     * at construction, so a recycled holder acts on its new entry.
     */
    private IndexSubVideoVO2 currentData;

    public IndexSubVideoVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;

        // Both the whole row and the cover lead to the detail page, but only the cover, which is
        // wrapped in OnSingleClickListener, also reports a video click event.
        itemView.setOnClickListener(this::onItemClick);
        vPicIV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != itemInteract) {
                    itemInteract.navigate2Detail(currentData);// 直接全部是进入详情页
                    itemInteract.updateVideoClickEvent(currentData.getId() + "", currentData.getType());
                }
            }
        });
        vCarContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != itemInteract) {
                    // Only the first link is passed, cast to ContentBean, so this relies on the
                    // first link being a ContentBean. The container is visible only when setData
                    // found a non-empty link list.
                    itemInteract.navigate2BottomCarDetail(currentData.getId(), currentData.getType(), (ContentBean) currentData.getLink().get(0));
                }
            }
        });
        // Removal hands the clicked view to the callback along with the entry's id and type.
        bottomView.addOnClickRemoveListener(this::onRemoveClick);
        // The author view has two callbacks: the one given an AuthorEntity opens the user bio, and
        // the other goes to the detail page just like a row click.
        authorCertifyView.setOnClickView(new MotorAuthorCertifyView3.MotorAuthorCertifyView3Click() {
            @Override
            public void onNavigate2UserBio(AuthorEntity author) {
                if (itemInteract != null) {
                    itemInteract.onNavigate2UserBio(author);
                }
            }

            @Override
            public void onMotorAuthorCertifyView3Click() {
                if (itemInteract != null)
                    itemInteract.navigate2Detail(currentData);
            }
        });
        bottomView.setFeedMomentCircleItemClick(this::onCircleClick);

        // helpFeedOneLine sets up rvTopics and returns its data set. A chosen circle opens
        // ShortTopicDetailActivity with its id string and type, and returning null satisfies the
        // Unit return of the Kotlin function type.
        topicDataSet = FeedMomentCircleWidgetKt.helpFeedOneLine(
                rvTopics,
                new Function1<FeedMomentCircleVO2, Unit>() {
                    @Override
                    public Unit invoke(FeedMomentCircleVO2 info) {
                        ShortTopicDetailActivity.Companion.newInstance(getContext(), info.getIdStr(), info.getType());
                        return null;
                    }
                }
        );
    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }


        /**
         * Inflates app_index_vh_video_sub without attaching it to parent, since RecyclerView
         * attaches rows itself, and gives every holder the same ItemInteract.
         */
        @Override
        public AbsViewHolder2<IndexSubVideoVO2> createViewHolder(ViewGroup parent) {
            return new IndexSubVideoVH2(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.app_index_vh_video_sub, parent, false),
                    itemInteract
            );
        }

    }

    private void onItemClick(View v) {
        if (null != itemInteract) {
            itemInteract.navigate2Detail(currentData);
        }
    }

    private void onRemoveClick(View v) {
        if (null != itemInteract) {
            itemInteract.onRemoveClickCallBack(currentData.getId(), currentData.getType(), v);
        }
    }

    private void onCircleClick(FeedMomentCircleVO2 circleVO) {
        // Circles that are not FeedMomentCircleVO2.Impl are ignored, because getTopic is read
        // through that class.
        if (null != itemInteract && circleVO instanceof FeedMomentCircleVO2.Impl) {
            itemInteract.navigate2CircleDetail(((FeedMomentCircleVO2.Impl) circleVO).getTopic());
        }
    }


    @Override
    public void setData(IndexSubVideoVO2 vo) {
        // Set first, since the click listeners wired in the constructor read it.
        currentData = vo;

        // 设置视频封面
        ImageLoader.Factory.with(vPicIV)
                .custom(vPicIV, ImageLoader.newDefaultCenterCropRoundConner())
                .lazy(vPicIV, currentData.getVideoCover());
        // The duration is shown as the string the entry supplies; no formatting happens here.
        vItemDurationTV.setText(currentData.getDuration());

        // TextUtils.isEmpty is true for null or empty, and clearing the text then keeps a recycled
        // row from showing the previous title. Otherwise the title goes through
        // SearchUtil.parasEmLable2FontLable and is rendered with Html.fromHtml.
        if (TextUtils.isEmpty(currentData.getTitle())) {
            vTitleTV.setText("");
        } else {
            vTitleTV.setText(Html.fromHtml(SearchUtil.parasEmLable2FontLable(currentData.getTitle().toString())));
        }
        // 设置用户数据
        if (vo.getUserInfo() == null) {
            // Resetting when there is no user info keeps a recycled row from showing the previous
            // author.
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(vo.getUserInfo(), vo.getUserInfo().certifyList);//传入用户数据，进行UI渲染
        }
        linkView.setData(null);
        // The first flag is true only when the digest value is 4. Originality, hint info, type and
        // paradigm are passed straight through.
        bottomView.setData(currentData.getDigest() == 4, currentData.isOriginal(), currentData.getHintInfo(), currentData.getType(), currentData.paradigm());
        // Circles are always cleared. If that throws, the topic data set is emptied and clearing
        // is tried once more, and a second exception propagates.
        try {
            bottomView.setCircles(null);
        } catch (Exception e) {
            e.printStackTrace();
            topicDataSet.setData(null);
            bottomView.setCircles(null);
        }

        // The car card appears only when the entry has at least one link, and only the first link
        // is shown.
        if (Check.isListNullOrEmpty(vo.getLink())) {
            vCarContainer.setVisibility(View.GONE);

        } else {
            vCarContainer.setVisibility(View.VISIBLE);

            ItemEntityDTO.Link linkBean = vo.getLink().get(0);
            vCarNameTV.setText(linkBean.content);
            // The price text comes from the link's integer minimum and maximum prices via
            // Transformation.parasMin2MaxStr, with its flag set to false.
            vCarPriceTV.setText(Transformation.parasMin2MaxStr(linkBean.intMinPrice(), linkBean.intMaxPrice(), false));

            // The car image uses the first entry of images and falls back to img when that list is
            // null or empty. The URL goes through GlideUrlFactory.webp, and the day/night
            // drawables cover loading, a null source (Glide's fallback) and errors.
            ImageLoader.Factory.with(this.getContext())
                    .custom(vCarIV)
                    .load(GlideUrlFactory.webp(Check.isListNullOrEmpty(linkBean.images) ? linkBean.img : linkBean.images.get(0).imgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getLoadFailedLargeImageId())
                    .error(DayNightDao.getLoadFailedLargeImageId())
                    .into(vCarIV);


        }
    }

    /**
     * Host callbacks for row actions; the holder never calls them when the instance given to its
     * constructor is null.
     */
    public interface ItemInteract {
        void navigate2Detail(IndexSubVideoVO2 vo);

        void updateVideoClickEvent(String relatedId, String playSouce);

        void navigate2BottomCarDetail( String id, String type, ContentBean bean);

        void onRemoveClickCallBack(String id, String type, View view);

        void onNavigate2UserBio(AuthorEntity author);

        void navigate2CircleDetail(TopicEntity vo);
    }

}
