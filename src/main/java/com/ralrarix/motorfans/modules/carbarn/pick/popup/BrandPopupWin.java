/*
 * Shows a brand picker popup: a grid of recommended brands at the top, then every brand grouped
 * under letter section headers, with a side letter bar for jumping between sections. Brand data
 * comes from the data field, from helpReadBrands, or from a network fetch. Each CarBrand is
 * wrapped as a Foo with a section token, sorted, and interleaved with header Foos before going
 * into allDataSet. The recommended grid lives in recommendDataSet and is shown through one
 * RecommendHeaderData item, which initData adds to allDataSet first. Taps in either list go
 * through selectBrand, and side-bar jumps use layoutManager plus ScrollListener so the target
 * lands at the top.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BasePopupWindow;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.base.vo.PinYinOrderBean;
import com.ralrarix.motorfans.common.ui.widget.SideBar;
import com.ralrarix.motorfans.entity.base.BrandEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.brand.BrandListController;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.litepal.LitePal;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

import v3.RecommendBrandsVO;
import v3.SectionVO;

public class BrandPopupWin extends BasePopupWindow {
  /**
   * Raw brands used to build the letter bar and the sectioned list; initData may replace it with
   * locally read or fetched brands.
   */
  public List<CarBrand> data;
  public TextView letterView;
  public SideBar sideBar;
  public RecyclerView recyclerView;
  public FrameLayout stateContainer;
  private StateView stateView;
  private LinearLayoutManager layoutManager;
  /**
   * Main list backing the adapter: the recommend header item, then section headers and brand rows.
   */
  public PandoraRealRvDataSet<DataSet.Data> allDataSet;
  /**
   * Nested data set for the recommended grid; it reaches the screen only through the
   * RecommendHeaderData item in allDataSet.
   */
  private PandoraRealRvDataSet<DataSet.Data> recommendDataSet;
  private ScrollListener scrollListener;

  /**
   * Current choice; it is passed as the old brand to the listener on the next selection.
   */
  @Nullable
  private BrandVO selectedBrand;
  /**
   * When true, buildLetters puts the hot entry before the letters, and touching it scrolls to the
   * recommend header.
   */
  private boolean showHotTag = true;
  /**
   * A non-empty list here stops initHotBrands from querying the server.
   */
  private ArrayList<BrandPopupWin.Bar> recommendBrands = new ArrayList<>();
  private OnBrandSelectedListener brandSelectedListener;


  public BrandPopupWin(Context context, int width, int height) {
    super(context, null, width, height);
  }

  /**
   * Scans allDataSet from the start and returns the index of the first Foo with this section name.
   * Headers are inserted before their items, so that match is the header row. Returns null when no
   * section matches, and the caller then skips scrolling.
   */
  private Integer findSectionPosition(String section) {
    Integer position = null;
    for (int i = 0; i < allDataSet.getCount(); i++) {
      DataSet.Data d = allDataSet.getDataByIndex(i);
      if (d instanceof Foo) {
        Foo foo = (Foo) d;
        if (TextUtils.equals(foo.getSectionName(), section)) {
          position = i;
          break;
        }
      }
    }
    return position;
  }

  /**
   * Builds the side-bar entries from distinct section tokens, in the order the brands appear in
   * the list rather than sorted order. For example, brands with aleph "bmw", "audi", "bmw" and
   * "9x" give "热,B,A,#," and then the entries 热, B, A and #. Only the first entry is marked to
   * show. A null list gives no entries.
   */
  private SideBar.LetterPlus[] buildLetters(List<CarBrand> brands) {
    if (brands == null) {
      return new SideBar.LetterPlus[]{};
    }
    StringBuilder sb = new StringBuilder("");
    if (showHotTag) sb.append("热,");
    for (Foo brand : wrap2PinYinOrderBeans(brands)) {
      String aleph = brand.getSectionToken();
      if (!sb.toString().contains(aleph)) {
        sb.append(aleph);
        sb.append(",");
      }
    }

    SideBar.LetterPlus[] letters = SideBar.LetterPlus.of(sb.toString().split(","));
    if (letters.length > 0) letters[0].setShow(true);

    return letters;
  }

  /*
   * 对输入的全部按照字母顺序排序的bean做分段处理，为其添加section header
   * @param wholePlainPinYinOrderBeans 已按照字母顺序排序的数据
   */
  private List<Foo> wrapWithSectionHeaders(List<Foo> wholePlainPinYinOrderBeans) {
    // Stays null until the first item arrives, so empty input returns null; initBrandListData
    // calls this only for non-empty lists.
    List<Foo> result = null;
    for (Foo ctg : wholePlainPinYinOrderBeans) {
      // Example with sorted tokens A, A, B: header A, item, item, header B, item.
      if (result == null) {//为其添加section header
        result = new ArrayList<>();//新的空的数据结果准备好
        Foo generatedHeader = new Foo(null);
        generatedHeader.setSectionToken(String.valueOf(ctg.getSectionToken()));
        generatedHeader.setType(1);
        result.add(generatedHeader);
        result.add(ctg);
      } else {
        String ctgTitle = String.valueOf(ctg.getSectionToken());
        // The last element is either a brand or the header just added, and both carry the section
        // token, so comparing with it works in both cases.
        String lastCtgTitle = result.get(result.size() - 1).getSectionToken();
        //如果不是新的section,继续添加
        if (lastCtgTitle.equals(ctgTitle)) {
          result.add(ctg);
          continue;
        } else {
          //如果是新的section,添加 section header
          Foo generatedHeader = new Foo(null);
          generatedHeader.setSectionToken(String.valueOf(ctg.getSectionToken()));
          generatedHeader.setType(1);
          result.add(generatedHeader);
          result.add(ctg);
        }
      }
    }
    return result;
  }

  /**
   * Replaces the whole stored CarBrand table with the given list on an io thread, deleting first
   * and then saving each entry. Null entries and the entry whose id matches CarBrand.AllBrand are
   * skipped. Errors are ignored.
   */
  private void saveBrands(List<CarBrand> brands) {
    Observable.create(new ObservableOnSubscribe<List<CarBrand>>() {
        @Override
        public void subscribe(ObservableEmitter<List<CarBrand>> e) throws Exception {
          e.onNext(CommonUtil.nonnullList(brands));
        }
      }).subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribe(new DisposableObserver<List<CarBrand>>() {
        @Override
        public void onNext(List<CarBrand> value) {
          LitePal.deleteAll(CarBrand.class);
          L.d("lmsg", "save all brands");
          if (value == null) return;
          for (CarBrand brand : value) {
            if (brand == null || brand.getBrandId() == CarBrand.AllBrand.getBrandId()) {
              continue;
            }
            brand.save();
          }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
      });
  }

  /**
   * Aligns the given adapter position with the top of the list. A target at or above the first
   * visible row is placed on top by scrollToPosition. A visible target is moved up by its child's
   * top offset; for example, with rows 10 to 20 visible and target 14, child 4 is used. A target
   * below the viewport only becomes visible through scrollToPosition, so ScrollListener finishes
   * the move after the next scroll.
   */
  private void scrollToBrandPosition(int brandDataIndex) {
    int firstItem = layoutManager.findFirstVisibleItemPosition();
    int lastItem = layoutManager.findLastVisibleItemPosition();
    if (brandDataIndex <= firstItem) {
      recyclerView.scrollToPosition(brandDataIndex);
    } else if (brandDataIndex <= lastItem) {
      int top = recyclerView.getChildAt(brandDataIndex - firstItem).getTop();
      recyclerView.scrollBy(0, top);
    } else {
      scrollListener.setTargetPosition(brandDataIndex);
      scrollListener.setPendingScroll(true);
      recyclerView.scrollToPosition(brandDataIndex);
    }
  }

  /**
   * The previous value is read before overwriting so the listener gets both. The listener is
   * called even when old and new are the same brand.
   */
  private void selectBrand(BrandVO newBrand) {
    BrandVO old = this.selectedBrand;
    this.selectedBrand = newBrand;

    if (brandSelectedListener != null) {
      brandSelectedListener.onSelectBrand(this, old, newBrand);
    }

  }

  @Override
  public int setContentViewId() {
    return R.layout.app_view_motor_filter_popup2;
  }

  @Override
  public void bindView() {
    super.bindView();
    this.recyclerView = contentView.findViewById(R.id.motor_filter_popup_rv);
    this.letterView = contentView.findViewById(R.id.motor_filter_popup_tv_letter);
    this.sideBar = contentView.findViewById(R.id.motor_filter_popup_sidebar);
    this.stateContainer = contentView.findViewById(R.id.common_state_container);
  }


  public void dismissLoadingView() {
    if (null != stateView) {
      stateView.showContent();
    }
  }

  /**
   * Refreshes the side bar first, then appends the sorted, sectioned rows after whatever
   * allDataSet already holds, such as the recommend header. A null or empty data list only updates
   * the side bar.
   */
  public void initBrandListData() {
    this.sideBar.setAz(buildLetters(data));
    List<Foo> wholeBrands = wrap2PinYinOrderBeans(data);
    if (!Check.isListNullOrEmpty(wholeBrands)) {
      PinYinOrderBean.sort(wholeBrands);
      List<DataSet.Data> merge = new ArrayList<>();
      merge.addAll(wrapWithSectionHeaders(wholeBrands));
      allDataSet.addAll(merge);
    }
  }

  @Override
  public void initData() {
    // Added before any brand rows, so the hot entry in the side bar, which scrolls to position 0,
    // reaches this header. It relies on both data sets being created in initView.
    RecommendHeaderData recommendHeaderData = new RecommendHeaderData(recommendDataSet);
    allDataSet.add(recommendHeaderData);
    initHotBrands();

    if (Check.isListNullOrEmpty(data)) {
      // When no brands were supplied, local brands are read first. If those are also empty, a
      // network fetch starts and rebuilds the list on success. The list is also built at once from
      // whatever was read.
      PopupKtHelperKt.helpReadBrands(new Function1<List<CarBrand>, Unit>() {
        @Override public Unit invoke(List<CarBrand> carBrands) {
          BrandPopupWin.this.data = carBrands;
          if (Check.isListNullOrEmpty(data)) {
            BrandListController.Companion.fetchBrandList(new CommonRetrofitSubscriber<List<CarBrand>>() {
              @Override
              public void onSuccess(List<CarBrand> t, JsonElement element) {
                super.onSuccess(t, element);
                BrandPopupWin.this.data = t;
                initBrandListData();
              }
            });
          }
          initBrandListData();
          return null;
        }
      });
    } else {
      initBrandListData();
    }
  }

  public void initHotBrands() {
    // Skips the query when setRecommendBrands already supplied brands.
    if (recommendBrands == null || recommendBrands.isEmpty()) {
      CarportHomeApiManager.getApi()
        .queryHotBrand("3")
        .compose(RxSchedulers.applyFlowableIo())
        .subscribe(new CommonRetrofitSubscriber<List<BrandEntity>>() {
          @Override
          public void onSuccess(List<BrandEntity> data) {
            // Checked again on arrival, because recommendBrands may have been set while the
            // request was running.
            if (recommendBrands != null && !recommendBrands.isEmpty()) return;
            ArrayList<BrandEntity> recommendBrands = new ArrayList<>(CommonUtil.nonnullList(data));
            List<BrandPopupWin.Bar> target = new ArrayList<>();
            // 通过 JSON 转换为 Bar 列表
            Gson gson = new Gson();
            // Serializing to JSON and parsing back turns each BrandEntity into a Bar, the subclass
            // that the grid's view holder is registered for.
            target.addAll(gson.fromJson(gson.toJson(recommendBrands), new TypeToken<ArrayList<BrandPopupWin.Bar>>() {
            }.getType()));
            recommendDataSet.setData(target);
            // recommendDataSet is nested in the header item, so the outer set must be notified for
            // the header to re-render.
            allDataSet.notifyChanged();
          }

          @Override
          public void onFailure(RetrofitException e) {
          }
        });
    }
  }

  @Override
  public void initListener() {
    scrollListener = new ScrollListener();
    recyclerView.addOnScrollListener(scrollListener);

    sideBar.setDisplayWidget(new SideBar.DisplayWidget() {
      @Override
      public void hide() {
        letterView.setVisibility(View.GONE);
      }

      @Override
      public void show(int position, CharSequence text) {
        letterView.setText(text);
        letterView.setVisibility(View.VISIBLE);
      }
    });
    sideBar.setItemLookup(new SideBar.ItemLookup() {
      // Colors are resolved once, when the lookup is created, not on each decor call.
      int selectedTextColor = ContextCompat.getColor(getContext(), R.color.cffffff);
      int normalTextColor = ContextCompat.getColor(getContext(), R.color.th1);
      int hotTextColor = ContextCompat.getColor(getContext(), R.color.ce5332c);
      int selectedBgColor = ContextCompat.getColor(getContext(), R.color.ce5332c);
      int hotBgColor = ContextCompat.getColor(getContext(), R.color.transparent);

      @Override
      public void decor(int position, CharSequence text, boolean isChoose, SideBar.LookupDecorDelegate delegate) {
        // Position 0 always gets the hot text color and a transparent background, whether or not
        // it is chosen; other entries use selected colors only while chosen.
        if (position == 0) {//热门Tab
          delegate.setTextColor(hotTextColor);
          delegate.setBackgroundColor(hotBgColor);
        } else if (isChoose) {
          delegate.setTextColor(selectedTextColor);
          delegate.setBackgroundColor(selectedBgColor);
        } else {
          delegate.setTextColor(normalTextColor);
        }

        // Applied to every entry, whichever branch ran.
        delegate.setBgAntiAlias(true);
      }
    });
    sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchingLetterChanged(String s) {
        if ("热".equals(s)) {
          scrollToBrandPosition(0);
        } else {
          // A letter with no matching header, which is possible when the list is still empty,
          // leaves the scroll position unchanged.
          Integer target = findSectionPosition(s);
          if (target != null) scrollToBrandPosition(target);
        }
      }
    });
  }

  @Override
  public void initView() {
    allDataSet = new PandoraRealRvDataSet<>(Pandora.real());
    recommendDataSet = new PandoraRealRvDataSet<>(Pandora.real());

    // Grid cells and list rows both report taps through selectBrand, so the listener sees one flow
    // for both.
    recommendDataSet.registerDVRelation(Bar.class, new GridBrandVH.Creator(new GridBrandVH.ItemInteract() {
      @Override
      public void onSelect(int position, BrandVO vo) {
        selectBrand(vo);
      }
    }));
    allDataSet.registerDVRelation(RecommendHeaderData.class, new RecommendBrandHeaderVH.Creator(null));
    allDataSet.registerDVRelation(new DataVhMappingPool.DVRelation<Foo>() {
      @NonNull
      @Override
      public String subTypeToken(@NonNull Foo foo) {
        // The Foo type picks the holder: 0 marks a brand row and 1 a section header.
        return String.valueOf(foo.getType());
      }

      @Override
      public Class<Foo> getDataClz() {
        return Foo.class;
      }

      @Override
      public ViewHolderCreator getVhCreator(@NonNull String subType) {
        // Any sub type other than "0" gets the section header holder.
        if (String.valueOf(0).equals(subType)) {
          return new LineBrandVH.Creator(new LineBrandVH.ItemInteract() {
            @Override public void onSelect(int position, BrandVO vo) {
              selectBrand(vo);
            }
          });
        }
        return new LineSectionVH.Creator(null);
      }

      @Override
      public int one2N() {
        // Declares two sub types for Foo, matching the two holders returned by getVhCreator.
        return 2;
      }
    });


    RvAdapter2 adapter = new RvAdapter2(allDataSet);
    // Binds the adapter to the real data set so changes to allDataSet reach the RecyclerView.
    Pandora.bind2RecyclerViewAdapter(allDataSet.getRealDataSet(), adapter);

    layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Sets the current choice without calling the listener; the next selectBrand reports this value
   * as the old brand.
   */
  public void manualSetOldHolder(BrandVO holder) {
    this.selectedBrand = holder;
  }

  public void setDisplayHotBarTag(boolean show) {
    this.showHotTag = show;
  }

  public void setOnBrandSelectedListener(OnBrandSelectedListener listener) {
    this.brandSelectedListener = listener;
  }

  /**
   * Stores the list even when it is null or empty, but only a non-empty list replaces the grid
   * data and refreshes the header.
   */
  public void setRecommendBrands(ArrayList<Bar> brands) {
    recommendBrands = brands;
    if (brands != null && !brands.isEmpty()) {
      ArrayList<DataSet.Data> target = new ArrayList<>();
      target.addAll(brands);
      recommendDataSet.setData(target);
      allDataSet.notifyChanged();
    }

  }

  /**
   * Binds StateView to the container on first use; showLoadingView shares the same instance.
   */
  public void showEmptyView(String message) {
    if (stateView == null) {
      stateView = StateView.bind(stateContainer);
    }

    stateView.setEmptyViewText(message);
    stateView.showEmpty();
  }

  public void showLoadingView() {
    if (stateView == null) {
      stateView = StateView.bind(stateContainer);
    }
    stateView.showLoading();
  }

  /**
   * Wraps each non-null brand as a type-0 Foo whose section token is the upper-cased first
   * character of its aleph when that is A to Z, and "#" otherwise. For example, "bmw" gives "B",
   * while a missing aleph or one starting with a digit gives "#". A null input returns null rather
   * than an empty list.
   */
  public List<Foo> wrap2PinYinOrderBeans(List<CarBrand> rawData) {
    if (rawData == null) return null;

    List<Foo> result = new ArrayList<>();

    for (CarBrand raw : rawData) {
      if (raw == null) continue;
      Foo bean = new Foo(raw);
      bean.setType(0);
      String aleph = raw.getAleph();

      if (!TextUtils.isEmpty(aleph)) {
        aleph = String.valueOf(aleph.toUpperCase().charAt(0));
      }
      if (!TextUtils.isEmpty(aleph)
        && aleph.matches("[A-Z]")) {
        bean.setSectionToken(aleph);
      } else {
        bean.setSectionToken("#");
      }

      result.add(bean);
    }

    return result;
  }

  /**
   * oldBrand is null on the first pick unless manualSetOldHolder set an earlier value.
   */
  public interface OnBrandSelectedListener {
    void onSelectBrand(@NonNull PopupWindow win,
                       @Nullable BrandVO oldBrand, @NonNull BrandVO newBrand);
  }

  /**
   * Finishes a scroll to a target below the viewport. After scrollToPosition brings the target in
   * at the bottom, the next onScrolled moves it up to the top, and only once per request.
   */
  public class ScrollListener extends RecyclerView.OnScrollListener {
    private int targetPosition;
    private boolean pendingScroll;

    public void setPendingScroll(boolean pendingScroll) {
      this.pendingScroll = pendingScroll;
    }

    public void setTargetPosition(int targetPosition) {
      this.targetPosition = targetPosition;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (pendingScroll) {
        pendingScroll = false;
        // The target's child index within the visible rows. If layout left the target off screen,
        // nothing more is done.
        int n = targetPosition - layoutManager.findFirstVisibleItemPosition();
        if (0 <= n && n < recyclerView.getChildCount()) {
          int top = recyclerView.getChildAt(n).getTop();
          recyclerView.scrollBy(0, top);
        }
      }
    }
  }


  /**
   * Recommended-grid item built from a BrandEntity; its fields are filled by the Gson round trip
   * in initHotBrands or supplied through setRecommendBrands.
   */
  public static class Bar extends BrandEntity implements BrandVO {

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> vh) {
      vh.setData(this);
    }

    @Override
    public int getGroupIndex() {
      return 10;
    }

    @Override
    public int getBrandId() {
      return brandId;
    }

    @Override
    public String getBrandName() {
      return brandName;
    }

    @Override
    public String getBrandLogo() {
      return brandLogo;
    }

    @Override
    public String getKey() {
      // The key is the brand id as text, the same form Foo uses, so a brand gives the same key in
      // the grid and in the list.
      return String.valueOf(brandId);
    }
  }

  /**
   * A list row that wraps a CarBrand and forwards the brand getters to it. Section header
   * instances are built with a null bean and type 1, so only type-0 instances carry a brand.
   */
  public static class Foo extends PinYinOrderBean<CarBrand> implements BrandVO, SectionVO {

    public Foo(CarBrand carBrand) {
      super(carBrand);
    }

    @Override
    public String getSectionName() {
      // The section name is the token set in wrap2PinYinOrderBeans or wrapWithSectionHeaders,
      // which is what findSectionPosition matches against the side-bar letters.
      return getSectionToken();
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> vh) {
      vh.setData(this);
    }

    @Override
    public int getGroupIndex() {
      return 10;
    }

    @Override
    public int getBrandId() {
      return getBean().getBrandId();
    }

    @Override
    public String getKey() {
      return String.valueOf(getBean().getBrandId());
    }

    @Override
    public String getBrandName() {
      return getBean().getBrandName();
    }

    @Override
    public String getBrandLogo() {
      return getBean().getBrandLogo();
    }
  }

  /**
   * The single header row that carries the recommended grid's data set, so the header's view
   * holder can render the nested list from it.
   */
  public static class RecommendHeaderData implements RecommendBrandsVO {
    private final PandoraRealRvDataSet<DataSet.Data> dataSet;

    public RecommendHeaderData(PandoraRealRvDataSet<DataSet.Data> dataSet) {
      this.dataSet = dataSet;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> vh) {
      vh.setData(this);
    }

    @Override
    public PandoraRealRvDataSet<DataSet.Data> getDataSet() {
      return dataSet;
    }
  }

}
