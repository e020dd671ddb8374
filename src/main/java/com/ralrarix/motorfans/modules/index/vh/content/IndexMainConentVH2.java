/*
 * Shows one home-feed content item in a list. Creator inflates app_index_vh_content_main and
 * builds the holder with a shared ItemInteract. The constructor attaches click handlers to the
 * author view, the whole row, the car card and the bottom bar. setData fills the title, author,
 * bottom bar, circle tags and an optional car card from an IndexMainConentVO2. Handlers that need
 * the item read the data field set by the latest setData, and each forwards to ItemInteract only
 * when one was supplied, so a rebound holder reports clicks for its current item.
 */
package com.ralrarix.motorfans.modules.index.vh.content;

import android.text.Html;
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

public class IndexMainConentVH2 extends AbsViewHolder2<IndexMainConentVO2> {

  /**
   * Listeners are attached once per holder and never replaced; those that need the item read the
   * data field at click time, so they stay correct when the holder is rebound to another item.
   */
  public IndexMainConentVH2(View itemView, ItemInteract itemInteract) {
    super(itemView);
    this.itemInteract = itemInteract;

    authorCertifyView.setOnClickView(new MotorAuthorCertifyView3.MotorAuthorCertifyView3Click() {
      @Override
      public void onNavigate2UserBio(AuthorEntity authorEntity) {
        if (null != IndexMainConentVH2.this.itemInteract) {
          IndexMainConentVH2.this.itemInteract.onNavigate2UserBio(authorEntity);
        }
      }

      // This author-view click opens the same detail target as a row click, passing the current
      // item.
      @Override
      public void onMotorAuthorCertifyView3Click() {
        if (null != IndexMainConentVH2.this.itemInteract) {
          IndexMainConentVH2.this.itemInteract.navigate2Detail(data);
        }
      }
    });

    // Row taps send the whole current item to navigate2Detail; before the first setData that value
    // is null.
    itemView.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onClicked(View view) {
        if (null != itemInteract) {
          IndexMainConentVH2.this.itemInteract.navigate2Detail(data);
        }
      }
    });

    vCarContainer.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onClicked(View v) {
        if (null != itemInteract) {
          // Taking get(0) relies on setData showing the car container only when getLink() is
          // non-empty.
          IndexMainConentVH2.this.itemInteract.navigate2BottomCarDetail(data.getId(), data.getType(), data.getLink().get(0));
        }
      }
    });

    bottomView.addOnClickRemoveListener(view -> handleRemoveClick(view));
    bottomView.setFeedMomentCircleItemClick(vo -> handleCircleClick(vo));
  }

  /**
   * Forwards the current item's id and type plus the tapped view to onRemoveClickCallBack.
   */
  private void handleRemoveClick(View view) {
    if (null != itemInteract) {
      itemInteract.onRemoveClickCallBack(data.getId(), data.getType(), view);
    }
  }

  private void handleCircleClick(FeedMomentCircleVO2 vo) {
    if (null != itemInteract) {
      // Circle taps from any other FeedMomentCircleVO2 implementation are ignored; for Impl, its
      // TopicEntity is passed on, matching the Impl objects built in setData.
      if (vo instanceof FeedMomentCircleVO2.Impl) {
        itemInteract.navigate2CircleDetail(((FeedMomentCircleVO2.Impl) vo).getTopic());
      }
    }
  }

  @BindView(R.id.vh_content_main_item_tv_title)
  TextView vTitleTV;

  @BindView(R.id.vh_content_main_item_tv_content)
  TextView vContentTV;

  @BindView(R.id.vh_content_main_item_author)
  MotorAuthorCertifyView3 authorCertifyView;

  @BindView(R.id.vh_content_main_item_link)
  HomeFeedItemLinkView linkView;

  @BindView(R.id.vh_content_main_item_bottom)
  IndexItemBottomView2 bottomView;

  @BindView(R.id.iv_car)
  ImageView vCarIV;

  @BindView(R.id.tv_car)
  TextView vCarNameTV;

  @BindView(R.id.tv_price)
  TextView vCarPriceTV;

  @BindView(R.id.car_container)
  View vCarContainer;

  /**
   * Fixed at construction by Creator; it may be null, and every handler checks it before calling.
   */
  private final ItemInteract itemInteract;
  /**
   * Item last passed to setData; it is null until the first bind and is read by the click handlers
   * at click time.
   */
  private IndexMainConentVO2 data;


  @Override
  public void setData(IndexMainConentVO2 data) {
    this.data = data;
    // The title goes through SearchUtil.parasEmLable2FontLable and is rendered with Html.fromHtml,
    // so markup in it is shown as formatting rather than as raw tags.
    vTitleTV.setText(Html.fromHtml(SearchUtil.parasEmLable2FontLable(data.getTitle().toString())));
    // A recycled holder whose previous item had an author must be reset, or the old author would
    // stay visible.
    if (data.getUserInfo() == null) {
      authorCertifyView.resetData();
    } else {
      authorCertifyView.setData(data.getUserInfo(), data.getUserInfo().certifyList);
    }
    // The link view always receives null here; getLink() data is shown in the car container below.
    linkView.setData(null);

    // 设置下方交互功能
    bottomView.setData(4 == data.getDigest(), data.isOriginal(), data.getHintInfo(), data.getType(), data.paradigm());

    // Each TopicEntity becomes a FeedMomentCircleVO2.Impl for the bottom bar; if circleList()
    // returns null or the conversion throws, the exception is logged and the bar gets null
    // circles.
    try {
      List<TopicEntity> list = data.circleList();
      List<FeedMomentCircleVO2.Impl> impls = new ArrayList<FeedMomentCircleVO2.Impl>();
      for (int i = 0; i < list.size(); i++) {
        impls.add(new FeedMomentCircleVO2.Impl(list.get(i)));
      }
      bottomView.setCircles(impls);
    } catch (Exception e) {
      e.printStackTrace();
      bottomView.setCircles(null);
    }


    // Only the first link is used: with three links, just link 0's name, price range and image are
    // shown. An empty or null list hides the card, so the car click handler cannot reach get(0).
    if (!Check.isListNullOrEmpty(data.getLink())) {
      vCarContainer.setVisibility(View.VISIBLE);
      ItemEntityDTO.Link link = data.getLink().get(0);
      vCarNameTV.setText(link.content);
      vCarPriceTV.setText(Transformation.parasMin2MaxStr(link.intMinPrice(), link.intMaxPrice(), false));
      // The image URL is the first entry of link.images when that list is non-empty, otherwise
      // link.img; it goes through GlideUrlFactory.webp and uses day/night-dependent placeholder
      // and failure drawables.
      ImageLoader.Factory.with(getContext())
        .custom(vCarIV)
        .load(GlideUrlFactory.webp(Check.isListNullOrEmpty(link.images) ? link.img : link.images.get(0).imgUrl))
        .apply(ImageLoader.newDefaultCenterCropRoundConner())
        .placeholder(DayNightDao.getPlaceHolderId())
        .fallback(DayNightDao.getLoadFailedLargeImageId())
        .error(DayNightDao.getLoadFailedLargeImageId())
        .into(vCarIV);
    } else {
      // GONE rather than INVISIBLE, so a holder recycled from a car item takes no space for a
      // non-car item.
      vCarContainer.setVisibility(View.GONE);
    }
  }


  /**
   * Builds holders for this item type, and every holder it creates shares the one ItemInteract
   * passed in.
   */
  public static final class Creator extends ViewHolderCreator {

    private final ItemInteract itemInteract;

    public Creator(ItemInteract itemInteract) {
      this.itemInteract = itemInteract;
    }

    @Override
    public AbsViewHolder2<IndexMainConentVO2> createViewHolder(ViewGroup parent) {
      // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
      // still passed so the XML layout params apply.
      View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.app_index_vh_content_main, parent, false); // 通过 xml 来 inflate 布局

      return new IndexMainConentVH2(itemView, itemInteract);
    }

  }

  /**
   * Callbacks from a holder to its host: the holder never navigates on its own and only reports
   * the tap along with the current item's data.
   */
  public static interface ItemInteract {
    void onNavigate2UserBio(AuthorEntity authorEntity);

    void navigate2Detail(IndexMainConentVO2 vo2);

    void onRemoveClickCallBack(String id, String type, View view);

    void navigate2CircleDetail(TopicEntity topicEntity);

    /**
     * The link passed is always the first entry of the item's link list.
     */
    void navigate2BottomCarDetail(String id, String type, ContentBean link);
  }

}
