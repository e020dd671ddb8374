/*
 * Shows one whole moment in a feed as a nested RecyclerView: each part of the moment (user, motor
 * model, score, text, video, images, link, circle, location, replies) becomes one row with its own
 * child view holder. The constructor maps each part class to a child creator, and setData builds
 * the row list in a fixed order, skipping parts that are null. Child callbacks are passed on to
 * this holder's ItemInteract together with the moment's id and content type read from mData, so
 * they need setData to have run. A finger lifted anywhere on the nested list also clicks the
 * container, which opens the moment's detail.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.RxDisposableHelper;
import com.zenderen.base.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.detail.ImagePreviewActivity;
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.moment.voImpl.CirclerFromVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.ContentVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.ImageVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.LinkVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.LocationVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.MomentMotorModelInfoVO2Impl;
import com.ralrarix.motorfans.modules.moment.voImpl.MomentWholeVo;
import com.ralrarix.motorfans.modules.moment.voImpl.ReplyListVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.UserVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.VideoVoImpl;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.util.SoftKeyboardManager;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.DateVhMappingPool;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentItemVH2 extends AbsViewHolder2<MomentItemVO2> {

  @BindView(R.id.rv)
  RecyclerView vRecyclerView;
  @BindView(R.id.container)
  View vContainerView;
  /**
   * The moment from the latest setData; the container click and every forwarded child callback
   * read its id and type from here.
   */
  protected MomentItemVO2 mData;
  public ItemInteract mItemInteract;

  /**
   * Callbacks to the host; the id and type arguments are the moment's id and content type, filled
   * in by this holder.
   */
  public interface ItemInteract {

    void navigate2Detail(String id, String type);

    /**
     * Default does nothing, so hosts that do not handle profile navigation can leave it out.
     */
    default void onNavigate2Bio(MomentUserVO2 userInfo) {

    }

    void delegateSoftKeyboardManager(SoftKeyboardManager softKeyboardManager);

    void delegateReplyEvent(String id, String type);

    void delegateReplyRecyclerViewEvent(String id, String type, String replyData);

    void delegatePraiseEvent(String id, String type);

    void delegateDisposable(RxDisposableHelper disposableHelper);

    void delegateLinkViewEvent(String id, String type, String momentId);
  }

  /**
   * Handed to the user row through delegateFollowGroup; it is null when the one-argument Creator
   * built this holder.
   */
  GroupEvent groupEvent;

  /**
   * Expand state of the text row, keyed by the moment id parsed as an int. The same map goes to
   * the content creator, so the state of a moment outlives the rebinding of this holder to other
   * moments.
   */
  private SparseArray<Integer> expandStates;

  PandoraRealRvDataSet<DataSet.Data> dataSet;
  RvAdapter2<PandoraRealRvDataSet<DataSet.Data>> adapter;

  public MomentItemVH2(View itemView, int groupType, GroupEvent event, ItemInteract itemInteract) {
    super(itemView);

    this.mItemInteract = itemInteract;
    this.groupEvent = event;

    expandStates = new SparseArray<>();

    vRecyclerView.setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));

    vContainerView.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onClicked(View v) {
        if (mItemInteract != null) {
          // Uses the moment's id and content type. This needs setData to have run.
          mItemInteract.navigate2Detail(mData.getMomentWholeVo().getId(), mData.getMomentWholeVo().getCtrType());
        }
      }
    });

    // Each holder owns its own data set and adapter, so the rows of one moment are never shared
    // with another holder.
    dataSet = new PandoraRealRvDataSet<DataSet.Data>(Pandora.<DataSet.Data>real());

    dataSet.registerDVRelation(UserVoImpl.class, new
    MomentUserVH2.Creator(new MomentUserVH2.ItemInteract() {

      @Override
      public GroupEvent delegateFollowGroup() {
        return groupEvent;
      }

      @Override
      public void onNavigate2Bio(MomentUserVO2 userInfo) {
        if (mItemInteract != null) {
          mItemInteract.onNavigate2Bio(userInfo);
        }
      }
    }));


    // The motor model and score rows are given no callbacks.
    dataSet.registerDVRelation(MomentMotorModelInfoVO2Impl.class, new MomentMotorModelInfoVH2.Creator(null));

    dataSet.registerDVRelation(MomentScoreVO2.Impl.class, new MomentScoreVH2.Creator(null));

    dataSet.registerDVRelation(ContentVoImpl.class, new MomentContentVH2.Creator(new MomentContentVH2.ItemInteract() {

    }, expandStates));

    // Link taps are forwarded with the moment id; circle taps open the short-topic screen
    // directly, without going through ItemInteract.
    dataSet.registerDVRelation(LinkVoImpl.class, new MomentLinkVH2.Creator((title, url) -> onLinkClick(title, url)));

    dataSet.registerDVRelation(CirclerFromVoImpl.class, new MomentCirclerFromVH2.Creator((id, title) -> openShortTopic(id, title)));

    dataSet.registerDVRelation(LocationVoImpl.class, new MomentLocationVH2.Creator(new MomentLocationVH2.ItemInteract() {
    }));

    // The reply and bottom row also receives groupType; each of its callbacks adds the moment's id
    // and content type before forwarding.
    dataSet.registerDVRelation(ReplyListVoImpl.class, new MomentReplyAndBottomVH2.Creator(new MomentReplyAndBottomVH2.ItemInteract() {
      @Override
      public void delegateDisposable(RxDisposableHelper momentRxDisposable) {
        if (mItemInteract != null) {
          mItemInteract.delegateDisposable(momentRxDisposable);
        }
      }

      @Override
      public void delegateSoftKeyboardManager(SoftKeyboardManager softKeyboardManager) {
        if (mItemInteract != null) {
          mItemInteract.delegateSoftKeyboardManager(softKeyboardManager);
        }
      }

      @Override
      public void delegatePraiseEvent() {
        if (mItemInteract != null) {
          mItemInteract.delegatePraiseEvent(mData.getMomentWholeVo().getId(),
              mData.getMomentWholeVo().getCtrType());
        }
      }

      @Override
      public void delegateReplyEvent() {
        if (mItemInteract != null) {
          mItemInteract.delegateReplyEvent(mData.getMomentWholeVo().getId(),
              mData.getMomentWholeVo().getCtrType());
        }
      }

      @Override
      public void delegateReplyRecyclerViewEvent(String replyData) {
        if (mItemInteract != null) {
          mItemInteract.delegateReplyRecyclerViewEvent(mData.getMomentWholeVo().getId(),
              mData.getMomentWholeVo().getCtrType(), replyData);
        }
      }
    }, groupType));
    // All relations, including the video and image ones added here, are registered before the
    // adapter is created and bound, so the first setData can map every part to a child holder.
    withDataSet(dataSet);
    adapter = new RvAdapter2<>(dataSet, "MomentItemVh");
    // Binds the underlying data set to the adapter, so changes to the data set are sent to the
    // nested list.
    Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), adapter);
    vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    vRecyclerView.setAdapter(adapter);
  }

  // a tap on the inner list counts as a click on the whole item
  private boolean handleTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      vContainerView.performClick();
    }
    // Returning false leaves the event to the RecyclerView, so scrolling and the child rows' own
    // clicks still work.
    return false;
  }


  private void onLinkClick(String title, String targetUrl) {
    if (mItemInteract != null)
      mItemInteract.delegateLinkViewEvent(title, targetUrl, mData.getMomentWholeVo().id);
  }

  private void openShortTopic(String id, String name) {
    ShortTopicDetailActivity.Companion.newInstance(getContext(), id, name);
  }

  /**
   * The video and image relations are registered on this.dataSet; the method is protected, so a
   * subclass can replace these two mappings.
   */
  protected void withDataSet(DataSet dataSet) {
    this.dataSet.registerDVRelation(VideoVoImpl.class, new MomentVideoVH2.Creator(new MomentVideoVH2.ItemInteract() {

      @Override
      public void navigate2Detail(MomentVideoVO2 videoBean) {
        // The video id is turned into an int for DetailActivity2, so it has to be numeric.
        DetailActivity2.newInstance(getContext(), Integer.valueOf(videoBean.getId()).intValue(), videoBean.getType());
      }

      @Override
      public void navigate2MiniVideoList(MomentVideoVO2 videoBean) {
        MiniVideoListActivity.startActivity(getContext(), String.valueOf(videoBean.getId()), false, videoBean.getMiniMomentVoImpl());
      }
    }));
    // Image parts have three layouts, so this relation maps ImageVoImpl to a subtype token first,
    // and then maps the token to a creator.
    this.dataSet.registerDVRelation(new DateVhMappingPool.DVRelation() {

      @Override
      public String subTypeToken(Object o) {
        return imageSubType((ImageVoImpl) o);
      }

      @Override
      public Class getDataClz() {
        return ImageVoImpl.class;
      }

      public String imageSubType(ImageVoImpl bean) {
        // Example: 1 image gives "single", 4 give "four", and any other count, 0 and 9 included,
        // gives "gride".
        if (bean.getImage().size() == 1) {
          return "single";
        } else if (bean.getImage().size() == 4) {
          return "four";
        } else {
          return "gride";
        }
      }

      @Override
      public int one2N() {
        // Matches the three tokens returned by imageSubType.
        return 3;
      }

      @Override
      public ViewHolderCreator getVhCreator(String subType) {
        if ("single".equals(subType)) {
          return new MomentImageSingleVH2.Creator(new MomentImageSingleVH2.ItemInteract() {
            @Override
            public void onItemImageClick(AllImagesDto item, View view) {
              // Copies the moment's praise state, praise count and follow state into the dto
              // before opening the preview; this assumes the moment has both a reply part and a
              // user part.
              item.praise = mData.getMomentWholeVo().getReplyListVo().praise;
              item.praisecnt = mData.getMomentWholeVo().getReplyListVo().praisecnt;
              item.followType = mData.getMomentWholeVo().getUserVo().followType;
              ImagePreviewActivity.newInstance(ApplicationContext.getActivityContext(getContext()),
                  item, 0, false);
            }
          });
        } else if ("four".equals(subType)) {
          // The four-image grid and the general grid use the same holder class; the only
          // difference is the last argument, 2 here and 3 below.
          return new MomentNineImageVH2.Creator(new MomentNineImageVH2.ItemInteract() {
            @Override
            public void onItemImageClick(int index, AllImagesDto item, View view) {
              item.praise = mData.getMomentWholeVo().getReplyListVo().praise;
              item.praisecnt = mData.getMomentWholeVo().getReplyListVo().praisecnt;
              item.followType = mData.getMomentWholeVo().getUserVo().followType;
              ImagePreviewActivity.newInstance(ApplicationContext.getActivityContext(getContext()),
                  item, index, false);
            }

            @Override
            public void navigate2DetailActivity(AllImagesDto dto) {
              if (mItemInteract != null) {
                // Uses the dto's own id and type rather than the moment's.
                mItemInteract.navigate2Detail(String.valueOf(dto.id), dto.type);
              }
            }
          }, 2);
        } else {
          return new MomentNineImageVH2.Creator(new MomentNineImageVH2.ItemInteract() {

            @Override
            public void onItemImageClick(int index, AllImagesDto dto, View view) {
              dto.praise = mData.getMomentWholeVo().getReplyListVo().praise;
              dto.praisecnt = mData.getMomentWholeVo().getReplyListVo().praisecnt;
              dto.followType = mData.getMomentWholeVo().getUserVo().followType;
              ImagePreviewActivity.newInstance(ApplicationContext.getActivityContext(getContext()),
                  dto, index, false);
            }

            @Override
            public void navigate2DetailActivity(AllImagesDto dto) {
              if (mItemInteract != null) {
                mItemInteract.navigate2Detail(String.valueOf(dto.id), dto.type);
              }
            }
          }, 3);
        }
      }
    });
  }

  /**
   * moment list 逻辑 ： 1.data -> data list ， 2 . vh -> adapter
   */
  @Override
  public void setData(MomentItemVO2 data) {

    // Stored first, because callbacks fired from the rows rebuilt below read mData.
    this.mData = data;
    MomentWholeVo momentWholeVo = data.getMomentWholeVo();
    List<DataSet.Data> dataList = new ArrayList<>();

    // The order of these checks is the order of the rows on screen; a null part simply has no row.
    if (momentWholeVo.getUserVo() != null) {
      dataList.add(momentWholeVo.getUserVo());
    }

    if (momentWholeVo.getMotorModelInfoVo() != null) {
      dataList.add(momentWholeVo.getMotorModelInfoVo());
    }

    if (momentWholeVo.getMomentScoreVo() != null) {
      dataList.add(momentWholeVo.getMomentScoreVo());
    }

    if (momentWholeVo.getContentVo() != null) {
      // Restores the saved expand state before the content row is bound; a moment not yet in the
      // map, such as one shown for the first time, gets STATE_UNKNOW. The id must parse as an int,
      // otherwise Integer.valueOf throws.
      int state = expandStates.get(Integer.valueOf(data.getMomentWholeVo().getId()),ContentVoImpl.STATE_EXPEND.STATE_UNKNOW);
      momentWholeVo.getContentVo().setExpendState(state);
      dataList.add(momentWholeVo.getContentVo());
    }

    if (momentWholeVo.getVideoVo() != null) {
      dataList.add(momentWholeVo.getVideoVo());
    }

    if (momentWholeVo.getImageVo() != null) {
      dataList.add(momentWholeVo.getImageVo());
    }

    if (momentWholeVo.getLinkVo() != null) {
      dataList.add(momentWholeVo.getLinkVo());
    }

    if (momentWholeVo.getCirclerFromVo() != null) {
      dataList.add(momentWholeVo.getCirclerFromVo());
    }

    if (momentWholeVo.getLocationVo() != null) {
      dataList.add(momentWholeVo.getLocationVo());
    }

    if (momentWholeVo.getReplyListVo() != null) {
      dataList.add(momentWholeVo.getReplyListVo());
    }

    dataSet.setData(dataList);
    // Redraws the whole nested list, since the new rows may differ from the old ones in both count
    // and type.
    adapter.notifyDataSetChanged();
  }



  public static final class Creator extends ViewHolderCreator {

    private final ItemInteract itemInteract;

    /**
     * Left at 0, with groupEvent left null, when the one-argument constructor is used.
     */
    int groupType = 0;

    GroupEvent groupEvent;

    public Creator(ItemInteract itemInteract) {
      this.itemInteract = itemInteract;
    }

    public Creator(ItemInteract itemInteract, int groupType, GroupEvent groupEvent) {
      this.itemInteract = itemInteract;
      this.groupType = groupType;
      this.groupEvent = groupEvent;
    }

    @Override
    public AbsViewHolder2<MomentItemVO2> createViewHolder(ViewGroup parent) {
      // Inflates the shared app_recycleview2 layout, which must contain the rv and container ids
      // bound by the generated binding.
      return new MomentItemVH2(
          LayoutInflater.from(parent.getContext()).inflate(com.ralrarix.motorfans.R.layout.app_recycleview2, parent, false),
          groupType,
          groupEvent,
          itemInteract
      );
    }
  }

}
