/*
 * Binds a feed row shown as one large cover picture with a title, an author row, a bottom bar with
 * topic circles and an optional car card built from the first link. It follows the same flow as
 * the grid holder: the Creator inflates the single-picture layout with a shared ItemInteract, the
 * constructor wires clicks that read the item field set by setData, and each callback is skipped
 * when the interface is null. It has no picture-count badge and takes the cover from
 * getCover600Url rather than from an image list.
 */
package com.ralrarix.motorfans.modules.index.vh.img;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;
import com.ralrarix.motorfans.search.SearchUtil;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class IndexMainPicVH2 extends AbsViewHolder2<IndexMainPicVO2> {
    @BindView(R.id.vh_pic_main_item_pic)
    ImageView imgCover;
    @BindView(R.id.vh_pic_main_item_tv_title)
    TextView tvTitle;
    @BindView(R.id.vh_pic_main_item_link)
    HomeFeedItemLinkView linkView;
    @BindView(R.id.vh_pic_main_item_bottom)
    IndexItemBottomView2 bottomView;
    @BindView(R.id.vh_pic_main_item_author)
    MotorAuthorCertifyView3 authorCertifyView;

    @BindView(R.id.car_container)
    View vCarContainer;
    @BindView(R.id.tv_car)
    TextView vCarNameTV;
    @BindView(R.id.tv_price)
    TextView vCarPriceTV;
    @BindView(R.id.iv_car)
    ImageView vCarIV;

    private final ItemInteract interact;
    /**
     * Null until setData; every click handler reads it when tapped, so a reused holder acts on the
     * row it last bound.
     */
    private IndexMainPicVO2 item;

    public IndexMainPicVH2(View itemView, ItemInteract interact) {
        super(itemView);

        this.interact = interact;

        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (null != interact) {
                    interact.navigate2Detail(item);
                }
            }
        });

        // The card is visible only when getLink() is non-empty, and this passes that same first
        // link, so the shown card and the navigation target match.
        vCarContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (null != interact) {
                    interact.navigate2BottomCarDetail(item.getId(), item.getType(), item.getLink().get(0));
                }
            }
        });

        bottomView.addOnClickRemoveListener(this::onRemoveClick);
        // The author view reports two kinds of tap: one carrying an AuthorEntity goes to the bio,
        // the other opens the item's detail page like a row tap.
        this.authorCertifyView.setOnClickView(new MotorAuthorCertifyView3.MotorAuthorCertifyView3Click() {
            @Override
            public void onNavigate2UserBio(AuthorEntity userInfo) {
                if (null != interact) {
                    interact.onNavigate2UserBio(userInfo);
                }
            }

            @Override
            public void onMotorAuthorCertifyView3Click() {
                if (null != interact) {
                    interact.navigate2Detail(item);
                }
            }
        });
        bottomView.setFeedMomentCircleItemClick(this::onCircleClick);
    }

    private void onRemoveClick(View v) {
        if (null != interact) interact.onRemoveClickCallBack(item.getId(), item.getType(), v);
    }

    /**
     * Only FeedMomentCircleVO2.Impl carries a topic; setData only supplies Impl instances, and
     * other types are ignored.
     */
    private void onCircleClick(FeedMomentCircleVO2 vo) {
        if (null != interact && vo instanceof FeedMomentCircleVO2.Impl) {
            interact.navigate2CircleDetail(((FeedMomentCircleVO2.Impl) vo).getTopic());
        }
    }

    @Override
    public void setData(IndexMainPicVO2 item) {
        this.item = item;
        // While loading, the cover shows the placeholder; a null URL or a failed load shows the
        // load-failed large image instead.
        ImageLoader.Factory.with(getContext()).custom(imgCover)
                .load(GlideUrlFactory.webp(this.item.getCover600Url()))
                .apply(ImageLoader.newCenterCropRoundConner(12))
                .placeholder(DayNightDao.getPlaceHolderId())
                .fallback(DayNightDao.getLoadFailedLargeImageId())
                .error(DayNightDao.getLoadFailedLargeImageId())
                .into(imgCover);

        // A null or empty title hides the view; otherwise it goes through
        // SearchUtil.parasEmLable2FontLable and Html.fromHtml so markup renders as styled text.
        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        }else {
            if (TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText("");
            }else {
                tvTitle.setText(Html.fromHtml(SearchUtil
                        .parasEmLable2FontLable(item.getTitle().toString())));
            }
            tvTitle.setVisibility(View.VISIBLE);
        }

        // Reset when there is no author so a recycled holder does not keep the previous row's
        // author.
        if (item.getUserInfo() == null) {
            authorCertifyView.resetData();
        } else {
            authorCertifyView.setData(item.getUserInfo(), item.getUserInfo().certifyList);
        }

        // The link view always receives null; links appear only through the car card below.
        linkView.setData(null);
        // The first flag is true only when getDigest() equals 4.
        bottomView.setData(4 == item.getDigest(), item.isOriginal(), item.getHintInfo(), item.getType(), item.paradigm());

        // Only the first link feeds the card; its image is the first entry of link.images when
        // present, otherwise link.img.
        if (Check.isListNullOrEmpty(item.getLink())) {
            vCarContainer.setVisibility(View.GONE);
        } else {
            vCarContainer.setVisibility(View.VISIBLE);
            ItemEntityDTO.Link link = item.getLink().get(0);
            vCarNameTV.setText(link.content);
            vCarPriceTV.setText(Transformation.parasMin2MaxStr(link.intMinPrice(), link.intMaxPrice(), false));
            ImageLoader.Factory.with(getContext()).custom(vCarIV)
                    .load(GlideUrlFactory.webp(Check.isListNullOrEmpty(link.images) ? link.img : link.images.get(0).imgUrl))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getPlaceHolderId())
                    .fallback(DayNightDao.getLoadFailedLargeImageId())
                    .error(DayNightDao.getLoadFailedLargeImageId())
                    .into(vCarIV);
        }

        // A null circle list makes data.size() throw; that or any other exception is caught and
        // the bar gets null circles. Wrapping in Impl lets onCircleClick get the topic back.
        try {
            List<TopicEntity> data = item.circleList();
            List<FeedMomentCircleVO2.Impl> impl = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                impl.add(new FeedMomentCircleVO2.Impl(data.get(i)));
            }
            bottomView.setCircles(impl);
        } catch (Exception e) {
            e.printStackTrace();
            bottomView.setCircles(null);
        }
    }

    /**
     * Callbacks from the host screen; each call site checks for null, so a null ItemInteract makes
     * the row ignore taps.
     */
    public interface ItemInteract {
        /**
         * 导航
         */
        void navigate2Detail(IndexMainPicVO2 item);

        void navigate2BottomCarDetail(String id, String type, ContentBean link);

        /**
         * 点我看自己的主页
         */
        void onNavigate2UserBio(AuthorEntity author);

        void navigate2CircleDetail(TopicEntity topic);

        void onRemoveClickCallBack(String id, String type, View v);
    }

    /**
     * Builds single-cover holders; inflate uses parent only for layout parameters, and every
     * holder from one Creator shares its ItemInteract.
     */
    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<IndexMainPicVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_index_vh_pic_main, parent, false);
            return new IndexMainPicVH2(itemView, interact);
        }
    }


}
