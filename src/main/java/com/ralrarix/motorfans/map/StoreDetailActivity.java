/*
 * Shows one store's detail page. It is launched with a store id and a longitude/latitude pair,
 * asks StoreDetailPresenter for the store data, and renders everything once the presenter calls
 * onGetDetailInfo. The loaded Agency in mAgency is the shared state: initView fills the header,
 * photos, tags, promotion marquee, score, second-hand row and brand tabs from it, and every click
 * handler reads it. Listeners are wired independently of the data, so each handler that needs the
 * store checks mAgency for null first. A scroll listener toggles the title and the nested view's
 * own scrolling as the brand tabs move up the screen.
 */
package com.ralrarix.motorfans.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.ScrollableViewPager;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OnSingleClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorPhotosActivity;
import com.ralrarix.motorfans.cars.adapter.AgencyBrandPagerAdapter;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.cars.vo.CarportActivityItem;
import com.ralrarix.motorfans.cars.vo.StoreScoreVO;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.ui.share.MoreEvent;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.map.dialog.MapSelectDialog;
import com.ralrarix.motorfans.map.mvp.StoreDetailContract;
import com.ralrarix.motorfans.map.mvp.StoreDetailPresenter;
import com.ralrarix.motorfans.map.vo.StoreType;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CompareSelectNestedView;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.modules.carbarn.score.ScoreDisplayActivity;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingKt;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.secondhand.StoreSecondHandMotorsActivity;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.ui.widget.banner.AutoLooperBanner;
import com.ralrarix.motorfans.ui.widget.banner.BannerFactory;
import com.ralrarix.motorfans.ui.widget.marquee.MarqueeFactory;
import com.ralrarix.motorfans.ui.widget.marquee.SimpleMarqueeView;
import com.ralrarix.motorfans.ui.widget.score.ScoreBarView;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.ContextExtKt;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.GuideView;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import osp.leobert.android.magicbox.annotations.KeepSuperState;

@KeepSuperState
public class StoreDetailActivity extends CommonActivity implements StoreDetailContract.View {
    /**
     * Intent extra keys. newInstance writes them and getIntentInfo reads them back, so both sides
     * must use the same constants; coordinates travel as strings.
     */
    private static final String ARG_ITEM_ID = "args_item_id";
    private static final String ARG_ITEM_LON = "args_item_lon";
    private static final String ARG_ITEM_LAT = "args_item_lat";


    /**
     * Launches with only an id. It takes the latest cached location, or the default city's
     * coordinates when nothing is cached, so the intent always carries a longitude and a latitude.
     */
    public static void newInstance(Context context, String id){
        LatLng cacheLatLon = LocationManager.getInstance().getLatestLatLngFromCache();
        if(null==cacheLatLon) cacheLatLon = LatAndLonEntity.getDefaultCityInfo().convertToLatLng();

        // Longitude is passed before latitude, matching the parameter order of the four-argument
        // overload.
        newInstance(context,id,
                String.valueOf(cacheLatLon.longitude),
                String.valueOf(cacheLatLon.latitude));
    }

    public static void newInstance(Context context, String id,String itemLon,String itemLat){
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra(ARG_ITEM_ID, id);
        intent.putExtra(ARG_ITEM_LAT, itemLat);
        intent.putExtra(ARG_ITEM_LON, itemLon);
        // Starts the activity only when something resolves the intent; otherwise it returns
        // silently without any error or toast.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The store returned by the presenter. It stays null until onGetDetailInfo receives a non-null
     * agency, which is why initView, the render helpers and the click handlers all check it first.
     */
    Agency mAgency;

    @BindView(R.id.flex_box_layout)
    FlexboxLayout flowLayout;

    @BindView(com.fenrovio.libcustomerservice.R.id.viewPager)
    ScrollableViewPager viewPager;

    @BindView(R.id.tabs)
    MPagerSlidingTabStrip tabLayout;

    @BindView(R.id.banner)
    AutoLooperBanner<View, AgencyActivityVO2Impl> mBanner;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.motor_info_fl_bargain)
    View mLayoutDiscount;

    @BindView(R.id.rl_photo) RelativeLayout viewPhoto;
    @BindView(R.id.view_line_location) View vLineView;

    @BindView(R.id.tab_line)
    View vTabLineView;

    @BindView(R.id.agency_header_rl_secondhand)
    RelativeLayout rlSecondHand;

    @BindView(R.id.motor_info_marquee_bargain)
    SimpleMarqueeView<CarportActivityItem> agencyActivitySimpleMarqueeView;//商家活动条目

    /**
     * Created in initView only when the store has promotions; otherwise it stays null.
     */
    private MarqueeFactory<TextView, CarportActivityItem> marqueeFactory;

    @BindView(R.id.txt_title) TextView vTitleTV;

    @BindView(R.id.img_right)
    View mShareView;

    @BindView(R.id.motor_info_text_go)
    View mTextGo;

    @BindView(R.id.tv_detail) TextView tvDetail;

    @BindView(R.id.score_bar_view)
    ScoreBarView mScoreBarView;

    @BindView(R.id.tv_score)
    CondensedTextView mTextScore;

    @BindView(R.id.layout_score)
    LinearLayout mLayoutScore;

    @BindView(R.id.agency_header_tv_secondhand)
    TextView vUsedCarNumberTV;

    @BindView(R.id.iv_1) ImageView ivCover1;
    @BindView(R.id.iv_2) ImageView ivCover2;
    @BindView(R.id.iv_3) ImageView ivCover3;

    @BindView(R.id.layout_contact) FrameLayout layoutContact;

    @BindView(R.id.layout_nested_scroll) CompareSelectNestedView mNestedView;
    @BindView(com.zenderen.base.R.id.img_back) ImageView vBackIV;

    /**
     * The presenter is created lazily in initPresenter. The three item fields come from the intent
     * extras and are passed to the presenter as strings; itemId is also the id sent with most
     * tracking events.
     */
    StoreDetailPresenter presenter;
    AgencyBrandPagerAdapter mBrandPagerAdapter;
    String itemId;
    String itemLat;
    String itemLon;

    /*
    让品牌分页填满嵌套滚动视图中标签栏以下的高度
     */
    private void adjustViewPagerHeight(){
        // Returns without changes if any of the three views is not bound.
        if(null==viewPager ||  null==mNestedView ||  null==tabLayout)return;

        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Example: a nested view 1600 px tall with a 120 px tab strip gives the pager 1600 - 120 +
        // 1 = 1481 px, so the tab strip plus pager cover the scroll view's visible height.
        params.height = mNestedView.getHeight() - tabLayout.getHeight() + 1;

        L.d("test","mViewPager height"+params.height);
        viewPager.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted rather than called directly so it runs after layout, when getHeight returns
        // measured sizes instead of 0. It relies on the views being bound by the time
        // super.onCreate returns.
        mNestedView.post(this::adjustViewPagerHeight);
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        // If the extras are absent, the fields stay null and are passed on to the presenter as
        // null.
        if (getIntent() != null) {
            itemId = getIntent().getStringExtra(ARG_ITEM_ID);
            itemLat = getIntent().getStringExtra(ARG_ITEM_LAT);
            itemLon = getIntent().getStringExtra(ARG_ITEM_LON);
        }
    }

    @Override
    public void initPresenter() {
        // Safe to call repeatedly. initView calls it on every render, and only the first call
        // creates the presenter.
        if (presenter == null) {
            presenter = new StoreDetailPresenter(this);
        }
    }

    @Override
    protected void initView() {
        initPresenter();
        // Before data arrives this only ensures the presenter exists. Rendering happens when
        // onGetDetailInfo stores mAgency and calls initView again.
        if(null==mAgency) return;

        // The type value depends only on whether trialRunList has any entries.
        MotorLogManager.track("P_40071",
                Pair.create("id",itemId),
                Pair.create("type",Check.isListNullOrEmpty(mAgency.trialRunList)?"不可试驾":"可试驾"));

        tvName.setText(mAgency.shopName);
        vTitleTV.setText(mAgency.shopName);
        // The distance is printed as received with "km" appended, for example "3.2km"; no rounding
        // or unit conversion happens here.
        tvDistance.setText(String.format("%skm", mAgency.distance));

        // For a non-numeric weekRank, Integer.valueOf throws NumberFormatException. The catch then
        // skips both the rank tag and renderStoreTypes, so no tags are rendered. Example: "3"
        // inserts "NO.3" at index 0, while "0" or a negative rank adds nothing.
        try {
            if (!TextUtils.isEmpty(mAgency.weekRank)) {
                if (Integer.valueOf(mAgency.weekRank) > 0) {
                    if (mAgency.types == null) mAgency.types = new ArrayList<>();
                    // 周排名以 typeId 99 放在首位, 标签渲染时跳过
                    mAgency.types.add(0, new StoreType(99, "NO." + mAgency.weekRank));
                }
            }
            renderStoreTypes();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The photo area appears only when imgNums is positive and the URL list is non-empty;
        // otherwise it is hidden.
        if (mAgency.imgNums > 0 && !Check.isListNullOrEmpty(mAgency.imgUrls)) {
            // With fewer than three URLs, only the first cover is loaded and the other two are
            // hidden. With three or more, the first three URLs fill the three covers.
            if (!Check.isListNullOrEmpty(mAgency.imgUrls) && mAgency.imgUrls.size()<3) {
                // The count label shows imgNums, not the size of the URL list, so it can be larger
                // than the number of covers shown.
                tvPhotoNum.setText(String.valueOf(mAgency.imgNums));
                DisplayUtils.setVisibility(View.GONE,ivCover2,ivCover3);
                DisplayUtils.setVisibility(View.VISIBLE,viewPhoto,ivCover1);
                ImageLoader.Factory
                        .with(ivCover1)
                        .custom(ivCover1)
                        .load(GlideUrlFactory.webp(mAgency.imgUrls.get(0)))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(DayNightDao.getPlaceHolderId())
                        .fallback(DayNightDao.getPlaceHolderId())
                        .error(DayNightDao.getPlaceHolderId())
                        .into(ivCover1);

                // A tap anywhere on the photo area opens the store's album.
                viewPhoto.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        openPhotoAlbum();
                    }
                });
            }else{
                tvPhotoNum.setText(String.valueOf(mAgency.imgNums));
                viewPhoto.setVisibility(View.VISIBLE);

                DisplayUtils.setVisibility(View.VISIBLE,viewPhoto,ivCover1,ivCover2,ivCover3);
                ImageLoader.Factory
                        .with(ivCover1)
                        .custom(ivCover1)
                        .load(GlideUrlFactory.webp(mAgency.imgUrls.get(0)))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(DayNightDao.getPlaceHolderId())
                        .fallback(DayNightDao.getPlaceHolderId())
                        .error(DayNightDao.getPlaceHolderId())
                        .into(ivCover1);

                ImageLoader.Factory
                        .with(ivCover2)
                        .custom(ivCover2)
                        .load(GlideUrlFactory.webp(mAgency.imgUrls.get(1)))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(DayNightDao.getPlaceHolderId())
                        .fallback(DayNightDao.getPlaceHolderId())
                        .error(DayNightDao.getPlaceHolderId())
                        .into(ivCover2);

                ImageLoader.Factory
                        .with(ivCover3)
                        .custom(ivCover3)
                        .load(GlideUrlFactory.webp(mAgency.imgUrls.get(2)))
                        .apply(ImageLoader.newDefaultCenterCropRoundConner())
                        .placeholder(DayNightDao.getPlaceHolderId())
                        .fallback(DayNightDao.getPlaceHolderId())
                        .error(DayNightDao.getPlaceHolderId())
                        .into(ivCover3);

                viewPhoto.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        openPhotoAlbum();
                    }
                });
            }
        }else{
            viewPhoto.setVisibility(View.GONE);
        }

        tvLocation.setText(mAgency.getCompleteAddress());
        // Opens a map-choice dialog for the store's own coordinates. Item clicks inside the dialog
        // are tracked with the event id and store id passed here.
        mTextGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorLogManager.track("A_400710120",Pair.create("id",itemId));
                MapSelectDialog dialog = new MapSelectDialog(
                        StoreDetailActivity.this,
                        mAgency.shopName,
                        new LatLng(mAgency.latitude, mAgency.longitude),
                        new MapSelectDialog.SimpleItemClickImpl("A_400710122",Pair.create("id",itemId)));
                dialog.show();
            }
        });
        // The ask-price button goes through a login check before opening the price screen.
        tvDetail.setOnClickListener(this::onDetailClick);

        setupBrandTabs();

        // The promotion marquee and its separator line are shown only when activityList has
        // entries.
        if(Check.isListNullOrEmpty(mAgency.activityList)){
            mLayoutDiscount.setVisibility(View.GONE);
            vLineView.setVisibility(View.GONE);
        }else{
            mLayoutDiscount.setVisibility(View.VISIBLE);
            // The separator line is hidden whenever secondHandCount is positive.
            vLineView.setVisibility(mAgency.secondHandCount>0?View.GONE:View.VISIBLE);

            // Turns each promotion into a single-line TextView 25 dp high, vertically centred and
            // ellipsized at the end.
            marqueeFactory = new MarqueeFactory<TextView, CarportActivityItem>(this) {

                @Override
                protected View generateMarqueeItemView(CarportActivityItem data) {
                    return createActivityView(data);
                }

                protected TextView createActivityView(CarportActivityItem checkUpItem){
                    TextView textView = new TextView(context);
                    textView.setHeight(DisplayUtils.convertDpToPx(getContext(),25));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setText(checkUpItem.activityContent);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(textView.getResources().getColor(R.color.th1));
                    return textView;
                }
            };

            agencyActivitySimpleMarqueeView.setMarqueeFactory(marqueeFactory);
            marqueeFactory.setData(mAgency.activityList);

            // Flipping starts only with two or more promotions; a single item stays still.
            if(mAgency.activityList.size()>1){
                agencyActivitySimpleMarqueeView.startFlipping();
            }else{
                agencyActivitySimpleMarqueeView.stopFlipping();
            }
        }

        // The second-hand row is visible only for a positive count, but its text is set either
        // way.
        rlSecondHand.setVisibility(mAgency.secondHandCount > 0 ? View.VISIBLE : View.GONE);
        vUsedCarNumberTV.setText(getContext()
                .getResources()
                .getString(R.string.motor_base_info_total_cnt, String.valueOf(mAgency.secondHandCount)));

        // A real score is shown when storeScoreVO exists and either its total count is not empty
        // or the shop score, parsed as a float, differs from 8. Otherwise a placeholder appears
        // with the bar at 0. Example: an empty count with score "8" shows the placeholder, while
        // an empty count with "7.5" shows 7.5. An unparsable score counts as 0.
        if (mAgency.storeScoreVO != null && (!mAgency.storeScoreVO.isTotalNumEmpty() || CommonUtil.toFloat(mAgency.storeScoreVO.getShopScore(),0)!=8f)) {
            StoreScoreVO scoreVO = mAgency.storeScoreVO;
            mTextScore.setText(scoreVO.getFormatShopScore());
            float score = CommonUtil.toFloat(scoreVO.getShopScore(), 0);
            // The real score uses a 20 sp bold font, and the placeholder below uses a 14 sp normal
            // one.
            mTextScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mTextScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mScoreBarView.setScore(score);
        } else {
            mTextScore.setText("暂无");
            mTextScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTextScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mScoreBarView.setScore(0);
        }

        // A one-time guide anchored to the share button. The flag is saved right after showing it,
        // so the guide is skipped on later renders and later launches while the preference is
        // kept.
        boolean isGuided = (boolean) SharePrefrenceUtil.getInstance().read("k_s_c_g", false);
        if (!isGuided) {
            GuideView guideView = new GuideView(
                    this,
                    "遇到商家问题可以给我们报错哦!",
                    mShareView,
                    7, Utility.dip2px(14));
            guideView.show(this);
            SharePrefrenceUtil.getInstance().keep("k_s_c_g", true);
        }

        // Both the contact area and the detail button get a filled background with a corner value
        // of 45.
        ViewBindingKt.setSimpleColoredShapeBackground(
                layoutContact,
                R.color.colorCommentBg,
                Collections.singletonList(45),false
        );

        ViewBindingKt.setSimpleColoredShapeBackground(
                tvDetail,
                R.color.bg_ff3c08,
                Collections.singletonList(45),false
        );

        // The contact area is hidden for stores where isNotPayedAgency returns true.
        layoutContact.setVisibility(
                mAgency.isNotPayedAgency()?View.GONE:View.VISIBLE
        );
    }

    /**
     * CheckableJobs runs the login check, and openAskPrice runs only when every check passes.
     */
    private void onDetailClick(View v){
        MotorLogManager.track("A_40071001059",Pair.create("id",itemId));
        CheckableJobs.getInstance()
                .next(new HasLoginCheckJob(getContext(),true))
                .onAllCheckLegal(this::openAskPrice).start();

    }

    /**
     * The location handed over is built from the store's own province, city and coordinates, not
     * from the user's position.
     */
    private void openAskPrice(){
        MotorAskPriceActivity.actionStart(this,
                mAgency,
                LatAndLonEntity
                        .newBuilder()
                        .province(mAgency.province)
                        .city(mAgency.city)
                        .lat(mAgency.latitude)
                        .lon(mAgency.longitude)
                        .build()
        );
    }

    /**
     * Renders mAgency.types as labels in the flex box, with a divider drawn only between labels.
     */
    private void renderStoreTypes() {
        if(null==mAgency)return;

        // A null or empty type list hides the flex box.
        if (Check.isListNullOrEmpty(mAgency.types)) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_item_agency));
            flowLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
            flowLayout.setVisibility(View.VISIBLE);

            // This must run before the loop below. It removes and inserts list elements, and doing
            // that during the for-each iteration would throw ConcurrentModificationException.
            addCertifiedType();

            for (StoreType storeType : mAgency.types) {
                // Labels with typeId 8 get a region icon and blue text, typeId 1 gets its own
                // background and text colours, and every other id uses the default tag style.
                if (99 == storeType.typeId) continue;
                // The label is inflated with flowLayout as parent but not attached, so it takes
                // the flex box's layout params and is then added explicitly.
                TextView type = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_agency_label, flowLayout, false);
                if (8 == storeType.typeId) {
                    type.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_region, 0, 0, 0);
                    type.setTextColor(getContext().getResources().getColor(R.color.c398FEA));
                    ViewBindingKt.setSimpleColoredShapeBackground(type,R.color.colorTag, Collections.singletonList(2), false);
                } else if (1 == storeType.typeId) {
                    type.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    ViewBindingKt.setSimpleColoredShapeBackground(type,R.color.cffebe5, Collections.singletonList(2), false);
                    type.setTextColor(getContext().getResources().getColor(R.color.cff3c08));
                } else {
                    type.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    type.setTextColor(getContext().getResources().getColor(R.color.colorTextFirst));
                    ViewBindingKt.setSimpleColoredShapeBackground(type,R.color.colorTag, Collections.singletonList(2), false);
                }
                type.setText(storeType.typeName);
                flowLayout.addView(type);
            }
        }
    }

    // typeId 10 的认证标签统一替换为一个并移到首位
    private void addCertifiedType() {
        // The iterator is used so entries can be removed during the scan without an exception.
        // Duplicates collapse into one entry whose name replaces the removed ones. Example: ids
        // [99, 10, 3, 10] become [10, 99, 3], and the 99 entry is still skipped when rendering.
        if(null==mAgency)return;

        boolean hasCertifiedType = false;
        Iterator<StoreType> iterator = mAgency.types.iterator();
        while (iterator.hasNext()) {
            StoreType types = iterator.next();
            if (10 == types.typeId) {
                hasCertifiedType = true;
                iterator.remove();
            }
        }
        if (hasCertifiedType) {
            mAgency.types.add(0, new StoreType(10, "星河认证"));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading view stays until the presenter calls onGetDetailInfo, which dismisses it or
        // swaps in the empty view.
        showLoadingView();
        // The user id is turned into a string by concatenation. The argument order is id, uid,
        // longitude, latitude, which differs from the lat-before-lon order used for the extras.
        if (null != presenter)
            presenter.mergeStoreActInfo(itemId, IUserInfoHolder.userInfo.getUid() + "", itemLon, itemLat);
    }

    @Override
    protected void initListener() {
        vBackIV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                finish();
            }
        });

        mShareView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                share();
            }
        });

        // The click is tracked even before the null check. An empty tel shows a toast; otherwise
        // getAgencyPhone fetches the number by shopId and hands its subscription back through
        // bindDisposable.
        layoutContact.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorLogManager.track("A_400710121",Pair.create("id",itemId));
                if(null==mAgency)return;

                if(TextUtils.isEmpty(mAgency.tel)){
                    CenterToast.showToast("商家未提供联系方式！");
                }else{
                    ContextExtKt.getAgencyPhone(
                            StoreDetailActivity.this,
                            mAgency.shopId,
                            this::bindDisposable);
                }
            }

            // Gives the request's Disposable to the presenter, if one exists. It returns null only
            // because the callback's declared return type is Void.
            private Void bindDisposable(Disposable d){
                if(null!= presenter){
                    presenter.addDisposable(d);
                }
                return null;
            }
        });

        // The cast picks NestedScrollView's listener type for the method reference.
        mNestedView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Looks up the selected page's title in the adapter built by setupBrandTabs and
                // tracks it as the tab name.
                MotorLogManager.track("A_40071001102",
                        Pair.create("tag",String.valueOf(mBrandPagerAdapter.getPageTitle(position))));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mLayoutScore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (mAgency != null) {
                    MotorLogManager.track("A_40071001232",Pair.create("id",String.valueOf(mAgency.getShopId())));
                    // Opens the score screen with the shop id as a string, the shop name and the
                    // brand-auth flag.
                    ScoreDisplayActivity.Companion.launchStoreDisplay(
                            StoreDetailActivity.this,
                            String.valueOf(mAgency.getShopId()),
                            mAgency.getShopName(),
                            mAgency.isBrandAuth()
                    );
                }
            }
        });

        rlSecondHand.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (mAgency != null) {
                    MotorLogManager.track("A_40071001366",Pair.create("id",mAgency.shopId+""));
                    StoreSecondHandMotorsActivity.Companion.launch(getContext(),mAgency.shopId+"",mAgency.shopName);
                }
            }
        });

        tvLocation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if(null==mAgency)return;
                MotorLogManager.track("A_40071001058",Pair.create("id", String.valueOf(mAgency.shopId)));
                // The last argument tells the map screen whether the store has appoint type 2.
                MapLocationActivity.newInstance(context, mAgency.shopId,
                        mAgency.shopName,
                        mAgency.getCompleteAddress(),
                        mAgency.latitude,
                        mAgency.longitude,
                        mAgency.hasAppointType(2)
                );
            }
        });
        agencyActivitySimpleMarqueeView.setOnItemClickListener(this::onMarqueeItemClick);
    }

    /**
     * getLocationOnScreen writes x then y, so index 1 is the tab strip's top on screen. Nested
     * scrolling stays enabled while that top is at or below 88 dp. Example at density 3, where 88
     * dp is 264 px: a tab strip at y 300 gives true, and at y 200 gives false.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        int tabLayoutY[] = new int[2];
        tabLayout.getLocationOnScreen(tabLayoutY);
        mNestedView.setNeedScroll(tabLayoutY[1] >= Utility.dip2px(88));

        // The title bar text appears only after more than 30 dp of vertical scroll.
        vTitleTV.setVisibility(scrollY <= Utility.dip2px(30) ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the promotion's web page using the promotion id and the store id from the intent.
     */
    private void onMarqueeItemClick(TextView textView, CarportActivityItem item, int position){
        MotorLogManager.track("A_40071001432",Pair.create("id", itemId));
        WebActivityStarter.startAgencyActivity(context,item.id,itemId);
    }

    @Override
    public void onGetDetailInfo(Agency agency, List<AgencyActivityVO2Impl> activityAgencys) {
        // A null agency shows the empty view and leaves mAgency and the page untouched.
        if (null == agency) {
            showEmptyView();
            return;
        }
        // mAgency must be assigned before initView, which returns early while it is null; the
        // banner is set up afterwards from the separate activity list.
        dismissStateView();
        mAgency = agency;
        initView();
        setupBanner(activityAgencys);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_store_detail;
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own onDestroy.
        if (null != presenter)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        MotorLogManager.track("A_400710126");
        super.onBackPressed();
    }

    /**
     * Builds the share link from a fixed base plus the shop id and share query parameters. It
     * opens the More sheet with the store's name, address and logo, adding a store-error action
     * that calls openStoreCorrect. It does nothing until the store is loaded.
     */
    private void share() {
        if (null != mAgency) {
            String shareUrl = TextUtils.concat("https://wap.motor-shop.example", "/dealer/",
                    mAgency.shopId + "",
                    "?type=shopDetail",
                    "&share=true").toString();
            More more = More.of(new More.ShareConfig(
                    mAgency.shopName,
                    mAgency.getAddress(),
                    mAgency.logo,
                    shareUrl,
                    "shop_detail", mAgency.shopId),
                    new MoreEvent(
                            "A_400710124",
                            "A_400710125",
                            Pair.create("id", String.valueOf(mAgency.shopId)))
            );
            more.addAction(new More.ActionConfig(
                    R.drawable.store_baocuo,
                    "商家报错", this::openStoreCorrect)
            );
            more.show(this);
        }
    }

    private void openStoreCorrect() {
        if (null != mAgency) {
            MotorLogManager.track("A_40071001233", Pair.create("id",String.valueOf(mAgency.getShopId())));
            WebActivityStarter.startStoreCorrect(this, String.valueOf(mAgency.getShopId()));
        }
    }

    /**
     * Brand infos are copied into a new list. When the list is empty, only the tab line is hidden
     * and the pager and tab strip are left as they are.
     */
    private void setupBrandTabs() {
        if(null==mAgency)return;

        List<BrandInfo> list = new ArrayList<>();
        if (!Check.isListNullOrEmpty(mAgency.getBrandInfoList()))
            list.addAll(mAgency.getBrandInfoList());
        if (list.isEmpty()) {
            vTabLineView.setVisibility(View.GONE);
            return;
        } else vTabLineView.setVisibility(View.VISIBLE);

        mBrandPagerAdapter = new AgencyBrandPagerAdapter(itemId,getSupportFragmentManager(),list);
        viewPager.setAdapter(mBrandPagerAdapter);

        // Setting the offscreen limit to the page count keeps every brand page alive, so switching
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(mBrandPagerAdapter.getCount());
        tabLayout.setViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(0, false);

        // Runs after setViewPager so the tabs exist. Each brand whose isAuthStatus is true gets
        // the icon on its tab at the same index.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAuthStatus()) {
                tabLayout.setLeftIcon(
                        i,
                        R.drawable.icon_zheng
                );
            }
        }
    }

    /**
     * Opens the store's photo album by shop id and name; tracked before navigating.
     */
    private void openPhotoAlbum(){
        if(null==mAgency)return;
        MotorLogManager.track("A_40071001057",Pair.create("id",String.valueOf(mAgency.shopId)));
        MotorPhotosActivity.newInstanceForAgency(StoreDetailActivity.this, mAgency.shopId, mAgency.shopName);
    }

    /**
     * With a null or empty list, the banner is left untouched and is not made visible.
     */
    private void setupBanner(List<AgencyActivityVO2Impl> agencyActs) {
        if(Check.isListNullOrEmpty(agencyActs))return;

        mBanner.setVisibility(View.VISIBLE);
        mBanner.setBannerFactory(
                new BannerFactory<View, AgencyActivityVO2Impl>(null) {
                    @Override
                    public View createBannerView(int position, AgencyActivityVO2Impl activity) {
                        return inflateActivityBanner(position, activity);
                    }

                    public View inflateActivityBanner(final int position, final AgencyActivityVO2Impl activity) {
                        // Each banner page is inflated fresh with no parent, one per activity
                        // item.
                        View bannerView = LayoutInflater.from(context).inflate(R.layout.item_store_detail_act, null);
                        TextView name = bannerView.findViewById(2131298994);
                        ImageView img = bannerView.findViewById(R.id.iv_img);
                        TextView time = bannerView.findViewById(R.id.tv_time);
                        TextView tag = bannerView.findViewById(R.id.tv_tag);

                        // The cover is loaded with the day/night placeholder used for the store
                        // photos too.
                        ImageLoader.Factory
                                .with(img)
                                .loadImg(img,activity.getCover(),DayNightDao.getPlaceHolderId());

                        name.setText(activity.getName());
                        time.setText(activity.getBeginTimeString());
                        tag.setText(activity.activityClassName);

                        bannerView.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onClicked(View v) {
                                // Tapping a banner page opens the activity's link in a plain web
                                // page.
                                WebActivityStarter.startNormal(context, activity.getLink(), null);
                            }
                        });
                        return bannerView;
                    }
                }
        );
        mBanner.setData(agencyActs);
        // Auto-play starts only after the data has been set.
        mBanner.startAutoPlay();
    }
}
