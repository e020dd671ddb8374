/*
 * Shows the energy and sign-in page: a vertical RecyclerView whose first row is a header (sign
 * calendar, energy and gift counts, activity banners, game grid, login entrance) and whose other
 * rows are task items supplied by the presenter. initView creates the presenter, and
 * onDataSetMounted receives the presenter's data set, builds the adapter chain and inflates the
 * header, so every header view field stays null until that call. initListener, onResume, the login
 * event handler and the view callbacks all touch header views and so need onDataSetMounted to have
 * run first. Login and publish events from EventBus refresh the page, and scrolling fades in the
 * toolbar background.
 */
package com.ralrarix.motorfans.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.StatusBarUtil;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.RecyclerViewItemClickSupport;
import com.ralrarix.motorfans.GridSpaceItemDecoration;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.dto.Sign21InfoEntity;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.checkable.jobs.MissingMobileCheckJob;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.ralrarix.motorfans.common.utils.ActivityCollector;
import com.ralrarix.motorfans.common.utils.DateUtils;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.databinding.HeaderEnergySignBinding;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.entity.MotorActEntity;
import com.ralrarix.motorfans.entity.energy.EnergyTasksEntity;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.mine.adapter.GameAdapter;
import com.ralrarix.motorfans.mine.adapter.MotorTaskItemInteract;
import com.ralrarix.motorfans.mine.adapter.MotorTaskVHCreator;
import com.ralrarix.motorfans.mine.adapter.MotorTaskVO2;
import com.ralrarix.motorfans.mine.adapter.Task21SignItemInteract;
import com.ralrarix.motorfans.mine.adapter.Task21SignVHCreator;
import com.ralrarix.motorfans.mine.adapter.Task21SignVO2;
import com.ralrarix.motorfans.mine.adapter.TaskGroupVHCreator;
import com.ralrarix.motorfans.mine.adapter.TaskGroupVO2;
import com.ralrarix.motorfans.mine.mvp.EnergySignContract;
import com.ralrarix.motorfans.mine.mvp.EnergySignPresenter;
import com.ralrarix.motorfans.mine.mvp.SignDatePresenter;
import com.ralrarix.motorfans.mine.view.SignDateView;
import com.ralrarix.motorfans.mine.vovh.SignMonthData;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.MissingMobileFacade;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.magicbox.annotations.KeepSuperState;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;
import osp.leobert.android.tracker.LayoutInflaterWrapper;

/**
 * 能量值页面
 */
@KeepSuperState
public class EnergySignActivity extends CommonActivity implements EnergySignContract.View, SignDatePresenter.ISignBridge {

    // region VIEWS
    @BindView(R.id.iv_back) ImageView mImageBack;
    /**
     * getSupplyCount reads the supplement-card count back by parsing this text, so the text
     * doubles as the stored value.
     */
    @BindView(R.id.tv_supple_count) TextView mTextSuppleCardCount;
    @BindView(R.id.iv_sign_supplement) ImageView mImageSupply;
    @BindView(R.id.iv_explain) ImageView mImageExplain;
    /**
     * Its alpha is driven by the scroll listener in initListener, from 0 with the header at the
     * top to 1 once the header has scrolled 44dp.
     */
    @BindView(R.id.view_background) View mToolBackground;
    @BindView(R.id.tv_title) TextView mTextTitle;

    @BindView(R.id.rv_energy) RecyclerView mRecyclerView;
    /**
     * Wraps rvAdapter to put the header view in front of the task rows; null until
     * onDataSetMounted.
     */
    HeaderFooterAdapter headerAdapter;
    RvAdapter2<PandoraWrapperRvDataSet<DataSet.Data>> rvAdapter;
    /**
     * Created lazily by the first setGameList call.
     */
    GameAdapter gameAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Assigned in initPresenter; the event handlers check it for null because events can arrive
     * before it exists.
     */
    EnergySignContract.Presenter presenter;

    /**
     * This and the header fields below are assigned only in createHeaderView.
     */
    SignDateView signDateView;
    RecyclerView gameRecyclerView;

    View singleActivityWrapper;
    CondensedTextView energyCountView;
    CondensedTextView giftCountView;
    TextView energyRecordView;
    TextView giftRecordView;
    View bannerWrapper;
    Banner activityBanner;
    TextView signDescView;
    FrameLayout signInfoLayout;
    FrameLayout loginLayout;
    View loginEntranceView;

    @Deprecated
    private List<SignMonthData> monthDataList;

    /**
     * Kept so the divider's ignore delegate can look up the item at a position.
     */
    private PandoraWrapperRvDataSet<DataSet.Data> dataSet;

    // endregion
    public static void newInstance(Context context) {
        // A null context starts nothing.
        if (null == context) {
            return;
        }

        // Prefers an Activity context when one can be resolved; otherwise the given context is
        // used as is.
        final Context ct = ApplicationContext.getActivityContext(context);
        if (null != ct) {
            context = ct;
        }
        Intent i = new Intent(context, EnergySignActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // CLEAR_TOP closes any activities stacked above an existing instance in the task.
        if (!(context instanceof Activity)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister at the start of onDestroy.
        EventBus.getDefault().register(this);
        MotorLogManager.track("P_50127");

    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setActionBarColorInActivityWithColor(this, Color.parseColor("#4c5467"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The layout toggle and both refreshes run only once the presenter exists; loginLayout and
        // signInfoLayout come from the header.
        if (event == null) return;
        if (presenter != null) {
            updateSupplyVisibility();
            if (IUserInfoHolder.userInfo.hasLogin()) {
                loginLayout.setVisibility(View.GONE);
                signInfoLayout.setVisibility(View.VISIBLE);
            } else {
                signInfoLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
            }
            presenter.refreshAll();
            presenter.checkTodaySignStatus();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishResultEvent(PublishResultEvent event) {
        if (event == null) return;
        if (presenter != null) {
            // Only a successful publish can change task progress, so failures trigger no refresh.
            if (event.isSuccess()) {
                presenter.refreshTasks();
            }
        }
    }

    private void updateSupplyVisibility() {
        // The count text and the supplement icon are shown together and only for a logged-in user.
        int visibility = IUserInfoHolder.userInfo.hasLogin() ? View.VISIBLE : View.GONE;
        mTextSuppleCardCount.setVisibility(visibility);
        mImageSupply.setVisibility(visibility);
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The 21-day sign info is fetched once, when the page first becomes visible, not on every
        // resume.
        presenter.fetch21SignInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the login-state toggle so a login or logout made elsewhere shows on return; both
        // layouts belong to the header.
        if (IUserInfoHolder.userInfo.hasLogin()) {
            loginLayout.setVisibility(View.GONE);
            signInfoLayout.setVisibility(View.VISIBLE);
        } else {
            signInfoLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }

        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps event handlers from running during teardown; the sign date
        // view's presenter, bridged to this activity in createHeaderView, is destroyed as well.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        if (signDateView != null) {
            signDateView.getPresenter().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_energy_sign;
    }

    @Override
    protected void initView() {
        // Visibility is set before the presenter exists because it depends only on the stored user
        // info.
        updateSupplyVisibility();
        initPresenter();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The divider is skipped everywhere except at task group rows; a lookup that throws, such
        // as when dataSet is still null or the position is out of range, leaves result true, so no
        // divider is drawn there.
        mRecyclerView.addItemDecoration(Divider.generalRvDividerSec(this, 1, new Divider.IgnoreDelegate() {
            @Override
            public boolean isIgnore(int position) {
                boolean result = true;
                try {
                    result = !(  dataSet.getDataByIndex(position) instanceof TaskGroupVO2.Impl  );
                } catch (Exception e) {
                }
                return result;
            }
        }));
    }

    /**
     * Used while the toolbar is mostly transparent over the header, so white icons and text stay
     * visible.
     */
    private void applyLightStyle() {
        mImageBack.setImageResource(R.drawable.ic_back_white);
        mTextTitle.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
        mTextSuppleCardCount.setTextColor(ContextCompat.getColor(this, R.color.cffffff));
        mImageSupply.setImageResource(R.drawable.icon_buqian_white);
        mImageExplain.setImageResource(R.drawable.icon_center_toast_white);
    }

    /**
     * Used once the toolbar background is mostly opaque, switching back to the regular dark icons
     * and text colors.
     */
    private void applyDarkStyle() {
        mImageBack.setImageResource(R.drawable.ic_back);
        mTextTitle.setTextColor(ContextCompat.getColor(this, R.color.colorTextFirst));
        mTextSuppleCardCount.setTextColor(ContextCompat.getColor(this, R.color.colorTextFirst));
        mImageSupply.setImageResource(R.drawable.icon_buqian);
        mImageExplain.setImageResource(R.drawable.icon_center_toast);
    }

    @Override
    protected void initListener() {
        // These header views exist only after createHeaderView, so this method must run after
        // onDataSetMounted.
        energyRecordView.setOnClickListener(view -> onEnergyRecordClick(view));
        giftRecordView.setOnClickListener(view -> onGiftRecordClick(view));
        RecyclerViewItemClickSupport.addTo(gameRecyclerView).setOnItemClickListener((recyclerView, position, v) -> onBannerItemClick(recyclerView, position, v));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Once any row past the header is first visible the toolbar is fully opaque;
                // otherwise the header's scrolled distance sets the alpha.
                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    // 第二个及以后
                    mToolBackground.setAlpha(1f);
                    applyDarkStyle();
                } else {
                    // 第一个
                    int offset = Math.abs(mRecyclerView.getChildAt(0).getTop());
                    int height = Utility.dip2px(44f);
                    // Alpha grows linearly over 44dp; for example with 44dp at 132px, an offset of
                    // 66 gives alpha 0.5.
                    if (offset < height) {
                        mToolBackground.setAlpha(offset * 1.0f / height);
                    } else {
                        mToolBackground.setAlpha(1f);
                    }

                    // The style flips at half that height; with height 132, offsets below 66 keep
                    // the light style and 66 already switches to dark.
                    if (offset < height / 2) {
                        applyLightStyle();
                    } else {
                        applyDarkStyle();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });


    }

    /**
     * Logs the click, then opens the energy record web page.
     */
    private void onEnergyRecordClick(View view) {
        MotorLogManager.getInstance().updateLog("A_501270368");
        WebActivityStarter.startEnergyRecord(getContext());
    }

    /**
     * Logs the click, then opens the gift record web page.
     */
    private void onGiftRecordClick(View view) {
        MotorLogManager.track("A_50127001336");
        WebActivityStarter.startGiftRecord(getContext());
    }

    private void onBannerItemClick(RecyclerView recyclerView, int position, View v) {
        // Click positions come from the game grid, whose items are indexed the same as
        // gameAdapter's list.
        BannerEntity banner = gameAdapter.getItem(position);
        MotorLogManager.track("A_501270589",
                Pair.create("id", banner.getLink()),
                Pair.create("type", "banner_detail"));
        // Navigation is chosen from the banner's link, type and related type.
        IntentUtil.toIntent(getContext(), banner.getLink(), banner.getType(), banner.getRelatedType());
    }

    @Override
    public void initPresenter() {
        // The presenter is built with this view, and today's sign status is requested right away
        // so the header text can be filled in.
        presenter = new EnergySignPresenter(this);
        presenter.checkTodaySignStatus();
    }

    @OnClick(R.id.iv_back)
    void onBackIconClick() {
        // Goes through finish, which opens the main screen first when it is not in the activity
        // stack.
        super.onBackPressed();
    }



    @OnClick(R.id.tv_supple_count)
    void onSignSupplementClick() {
        // The presenter decides how a tap on the supplement count is handled.
        presenter.onSuppleClick();
    }

    @OnClick(R.id.iv_explain)
    void onExplainClick() {
        // Logs the click, then opens the energy explanation page.
        MotorLogManager.getInstance().updateLog("A_501270371");
        WebActivityStarter.startEnergyExplain(this);
    }


    //     header_energy_sign
    private View createHeaderView() {
        // Inflated with no parent because HeaderFooterAdapter attaches the header row itself.
        HeaderEnergySignBinding binding = DataBindingUtil.inflate(LayoutInflaterWrapper.from(this), R.layout.header_energy_sign, null, false);
        View v = binding.getRoot();
        signDateView = v.findViewById(R.id.view_date_sign);
        gameRecyclerView = v.findViewById(R.id.recycler_game);
        // The game grid sits inside the outer list, so it gets no nested scrolling and cannot take
        // focus, which keeps the outer list from jumping to it.
        gameRecyclerView.setNestedScrollingEnabled(false);
        gameRecyclerView.setLayoutFrozen(true);
        gameRecyclerView.setFocusable(false);
        gameRecyclerView.setFocusableInTouchMode(false);
        singleActivityWrapper = v.findViewById(R.id.layout_single_activity_wrapper);
        energyCountView = v.findViewById(R.id.tv_energy_count);
        giftCountView = v.findViewById(R.id.tv_gift_count);
        energyRecordView = v.findViewById(R.id.tv_energy_record);
        giftRecordView = v.findViewById(R.id.tv_gift_record);
        bannerWrapper = v.findViewById(R.id.view_banner);
        activityBanner = v.findViewById(R.id.banner);
        signDescView = v.findViewById(R.id.tv_sign_desc);
        signInfoLayout = v.findViewById(R.id.header_sign_info_fl);
        loginLayout = v.findViewById(R.id.header_login_fl);
        loginEntranceView = binding.vhLoginEntrance;
        v.findViewById(R.id.img_gift_rank).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
            }
        });
        // Opens login; the result comes back through onLoginEvent, which switches the header
        // layouts.
        loginEntranceView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorLogManager.track("A_50127002019");
                Utility.startLogin(getContext());
            }
        });
        // Lets the sign date view's presenter call back into this activity.
        signDateView.getPresenter().setISignBridge(this);
        return v;
    }

    @Deprecated
    @Override
    public void setEnergyTask(EnergyTasksEntity tasks) {

    }

    @Override
    public void updateSignData(int suppleCount, SignMonthData data) {
        // Sign data is rendered by the sign date view's own presenter rather than here.
        signDateView.getPresenter().updateSignData(suppleCount, data);
    }

    @Override
    public void setSupplyCount(String count) {
        // Visibility is reapplied before the text changes so a logged-out user never sees a count.
        updateSupplyVisibility();

        mTextSuppleCardCount.setText(count);
    }

    @Override
    public int getSupplyCount() {
        // Text that is not an integer, such as an empty string, counts as 0.
        return CommonUtil.toInt(mTextSuppleCardCount.getText().toString(), 0);
    }

    // 这里重新加载下header的内容
    @Override
    public void headerAdapterNotifyChanged() {
        // Before onDataSetMounted there is no adapter and the call does nothing.
        if (null != headerAdapter) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEnergyCount(String count) {
        try {
            // The formatted text is set first; if parsing then fails, the catch overwrites it with
            // "0" and hides the record link.
            energyCountView.setText(Transformation.getEnergyStr(count));
            // The energy record link appears only for a positive count; a null or non-integer
            // count, such as one with grouping commas, throws and falls into the catch.
            energyRecordView.setVisibility(Integer.valueOf(count) > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            energyCountView.setText("0");
            energyRecordView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGiftCount(String count) {
        // The gift count is shown as given; if it doesn't parse, the record link keeps its
        // previous visibility.
        giftCountView.setText(count);
        try {
            giftRecordView.setVisibility(Integer.valueOf(count) > 0 ? View.VISIBLE : View.GONE);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addEnergy(int count) {
        int lastCount = 0;
        try {
            // Starts from the count already on screen with commas removed; for example "1,250"
            // plus 30 becomes 1280, and unreadable text counts as 0.
            lastCount = Integer.valueOf(energyCountView.getText().toString().replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int newCount = lastCount + count;
        energyCountView.setText(Transformation.getEnergyStr(newCount));
        // The stored user info gets the same increment, so later reads of it agree with the
        // display.
        UserInfoEntity.addAvailableCnt(IUserInfoHolder.userInfo, count);
    }

    @Override
    public void setGameList(List<BannerEntity> links) {
        gameRecyclerView.setVisibility(View.VISIBLE);
        // The layout manager, adapter and spacing decoration are set up only once, so repeated
        // calls don't stack decorations.
        if (gameAdapter == null) {
            // Two columns; the local layoutManager shadows the field of the same name used by the
            // main list.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            gameRecyclerView.setLayoutManager(layoutManager);
            gameAdapter = new GameAdapter();
            gameRecyclerView.setAdapter(gameAdapter);
            gameRecyclerView.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.convertDpToPx(context, 5.0F)));
        }
        // Each call replaces the whole game list rather than appending.
        gameAdapter.replaceAll(links);
    }

    @Override
    public void setActivityBanner(final List<MotorActEntity> entities) {
        // Titles and image URLs are built as parallel lists in the order of entities, so a click
        // position indexes straight back into entities.
        bannerWrapper.setVisibility(View.VISIBLE);
        List<String> title = new ArrayList<>();
        List<String> url = new ArrayList<>();
        for (MotorActEntity entity : entities) {
            // status must parse as an integer; 1 shows "in progress", 3 shows "ended", and any
            // other value shows the start date formatted from beginTime, which must parse as a
            // long.
            switch (Integer.valueOf(entity.status)) {
                case 1:
                    title.add("进行中");
                    break;
                case 3:
                    title.add("已结束");
                    break;
                default:
                    title.add("将于" + DateUtils.getFormatDateDiffYear(Long.valueOf(entity.beginTime)) + "开始");
                    break;
            }
            url.add(entity.img);
        }
        // Titles must be set with the images so each page gets its label.
        activityBanner.setBannerStyle(5);
        activityBanner.setImages(url);
        activityBanner.setBannerTitles(title);
        activityBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Skips loading when the image loader's precondition rejects this context;
                // otherwise the image is center-cropped, then rounded with a 16px radius.
                if (!com.ralrarix.motorfans.common.utils.ImageLoader.Preconditions.canLoad(context)) return;
                GlideApp.with(context).load(GlideUrlFactory.webp(path.toString()))
                        .transforms(new CenterCrop(), new RoundedCorners(16))
                        .placeholder(DayNightDao.getPlaceHolderDrawableId())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                return new ImageView(context);
            }
        });
        activityBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // entities is the same final list the titles and images were built from, so
                // position matches.
                MotorActEntity entity = entities.get(position);

                MotorLogManager.getInstance().updateLog("A_501270372",
                        new String[]{"id", "type"},
                        new String[]{entity.activityId, "activity"});

                // Activity and link entries navigate by their link; all other types use relatedId.
                if (entity.type.equals("activity")
                        || entity.type.equals("link")) {
                    IntentUtil.toIntent(EnergySignActivity.this, entity.link, entity.type);
                } else {
                    IntentUtil.toIntent(EnergySignActivity.this, entity.relatedId, entity.type);
                }
            }
        });
        // Pages advance every 8000 ms once started.
        activityBanner.setDelayTime(8000);
        activityBanner.start();
    }

    @Override
    public void setSingleBanner(BannerEntity banner) {
        singleActivityWrapper.setVisibility(View.VISIBLE);
        // The background color is set here in code rather than left to the layout.
        singleActivityWrapper.findViewById(R.id.layout_single_activity).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ImageView gameIcon = singleActivityWrapper.findViewById(R.id.iv_game_icon);

        com.ralrarix.motorfans.common.utils.ImageLoader.Factory.with(gameIcon).loadImg(gameIcon, banner.getPic(), DayNightDao.getPlaceHolderId());
        TextView gameName = singleActivityWrapper.findViewById(R.id.tv_game_name);
        gameName.setTextSize(18);
        gameName.setText(banner.getSubject());
        TextView gameState = singleActivityWrapper.findViewById(R.id.tv_game_state);
        // Status 1 gets primary text color and a padded, rounded pill; other statuses get tertiary
        // text with no background or padding, showing the end text for 3 and the upcoming text
        // otherwise.
        if (banner.getStatus() == 1) {
            gameState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextFirst));
            gameState.setText(R.string.mf_banner_state_alive);
            gameState.setPadding(Utility.dip2px(5), Utility.dip2px(2), Utility.dip2px(5), Utility.dip2px(2));
            gameState.setBackgroundResource(R.drawable.bg_ff8400_radius_60);
        } else {
            gameState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextThird));
            gameState.setText(banner.getStatus() == 3 ? R.string.mf_banner_state_end : R.string.mf_banner_state_future);
            gameState.setBackgroundColor(Color.TRANSPARENT);
            gameState.setPadding(0,0,0,0);
        }
        // The click logs and navigates with the banner's link and type, like the game grid clicks,
        // but without the related type.
        singleActivityWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotorLogManager.track("A_501270589",
                        Pair.create("id", banner.getLink()),
                        Pair.create("type", "banner_detail"));
                IntentUtil.toIntent(getContext(), banner.getLink(), banner.getType());
            }
        });
    }


    @Override
    public void onSignChanged(boolean isSigned) {
        // isSigned is not used; the header text is rebuilt from the presenter's latest check
        // result.
        onSignStatusChecked(presenter.getCheckSignResBean());
    }

    @Override
    public void onSignStatusChecked(CheckSignResBean res) {
        // A null result clears the description rather than keeping stale text.
        if (res == null) {
            signDescView.setText("");
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您已经连续签到 ").append(String.valueOf(res.getTotalSignDays())).append(" 天  ");
            // The span runs from just after the first "到" up to the "天"; for 12 days the text is
            // "您已经连续签到 12 天  ", so indexOf gives 6 and 11 and characters 7 to 10, " 12 ", are
            // enlarged and colored.
            int start = builder.toString().indexOf("到");
            int end = builder.toString().indexOf("天");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.ce5332c));
            builder.setSpan(colorSpan, start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(1.1f), start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            signDescView.setText(builder);
        }
    }

    @Override
    public void signForRequestNew() {
        // 刷新能量值和连续签到天数
        presenter.getEnergyCount();
        presenter.checkTodaySignStatus();
    }


    @Override
    public void onDisplaySignSuccessDialog() {
        // 去拉取一下21天的信息
        presenter.update21SignInfoBySignSuccess(false);
    }

    @Override
    public void on21SignShareClick(boolean buttonState) {
        // true means the prize can be claimed: the mobile-number check must pass before
        // acceptPrize runs. false opens the share page instead.
        if (buttonState) {
            MotorLogManager.track("A_50127001547");
            CheckableJobs.getInstance().next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_ROBOT2, context)).onAllCheckLegal(new CheckableJobs.OnAllCheckLegalListener() {
                @Override
                public void onAllCheckLegal() {
                    presenter.acceptPrize();
                }
            }).start();
        } else {
            MotorLogManager.track("A_50127001546");
            WebActivityStarter.startShareSign21Success(context);
        }
    }

    @Override
    public void refreshMonthData(int suppleCount) {
        // Month data can be requested by the sign date view before the presenter exists, so the
        // call is guarded.
        if (null != presenter) {
            presenter.getMonthData(suppleCount);
        }
    }

    @Override
    public void enterSign() {
        // The sign action itself is carried out by the sign date view's presenter.
        signDateView.getPresenter().enterSign();
    }

    @Override
    public void onDataSetMounted(PandoraWrapperRvDataSet<DataSet.Data> dataSet) {
        // Chain of adapters: the data set feeds RvAdapter2, Pandora binds data changes to it, and
        // HeaderFooterAdapter puts the header before its rows. Header positions come first, so
        // adapter positions are shifted relative to data set indexes.
        this.dataSet = dataSet;
        rvAdapter = new RvAdapter2<>(dataSet);
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), rvAdapter);
        headerAdapter = new HeaderFooterAdapter(rvAdapter);
        // The header is created here, so every header view field becomes non-null only from this
        // point.
        View headerView = createHeaderView();
        headerAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(headerAdapter);

        // Each view object class gets its own view holder creator; task rows need a login check
        // before their action runs.
        dataSet.registerDVRelation(MotorTaskVO2.Impl.class, new MotorTaskVHCreator(new MotorTaskItemInteract() {
            @Override
            public void doMissionAction(final String taskId) {
                CheckableJobs.getInstance().next(new HasLoginCheckJob(getActivity(), true))
                        .onAllCheckLegal(new CheckableJobs.OnAllCheckLegalListener() {
                            @Override
                            public void onAllCheckLegal() {
                                // Runs only when every queued check passes; otherwise the check
                                // job handles the failure.
                                runMissionAction(taskId);
                            }
                        })
                        .start();
            }

            private void runMissionAction(String taskId) {
                if (presenter != null) {
                    presenter.doMissionAction(taskId);
                }
            }

            @Override
            public EnergySignContract.Presenter presenter() {
                return presenter;
            }
        }));

        // Group rows are display-only and get no interaction callback.
        dataSet.registerDVRelation(TaskGroupVO2.Impl.class, new TaskGroupVHCreator(null));

        dataSet.registerDVRelation(Task21SignVO2.Impl.class,
                new Task21SignVHCreator(new Task21SignItemInteract() {
                    @Override
                    public void navigate2Detail(int taskId) {
                        // taskId 3 claims the prize after the mobile-number check, 4 opens the
                        // prize success page, and any other value opens the 21-day sign page.
                        switch (taskId) {
                            case 3:
                                MotorLogManager.track("A_50127001545",
                                        Pair.create("tag", "立即领取"));
                                CheckableJobs.getInstance()
                                        .next(new MissingMobileCheckJob(MissingMobileFacade.FORBID_ROBOT2, context))
                                        .onAllCheckLegal(new CheckableJobs.OnAllCheckLegalListener() {
                                            @Override
                                            public void onAllCheckLegal() {
                                                presenter.acceptPrize();
                                            }
                                        }).start();
                                break;
                            case 4:
                                WebActivityStarter.startAcceptPrizeSuccess(context);
                                break;
                            default:
                                MotorLogManager.track("A_50127001545",
                                        Pair.create("tag", "前往"));
                                WebActivityStarter.start21SignActivity(context);
                                break;
                        }
                    }
                }));

    }

    @Override
    public void afterAction21Sign(Sign21InfoEntity sign21InfoEntity) {
        // The 21-day result is handed to the sign date view only once its header exists.
        if (null != signDateView) {
            signDateView.getPresenter().setSign21Entity(sign21InfoEntity);
        }
    }

    @Override
    public void notifyAcceptPrizeSuccess() {
        // Opens the prize success page after the presenter reports a successful claim.
        WebActivityStarter.startAcceptPrizeSuccess(context);
    }

    // 主页面不存在时先打开主页面
    @Override
    public void finish() {
        // ActivityCollector decides whether the main screen still exists; when it doesn't, it is
        // started before this page closes so leaving doesn't end the app's visible stack.
        if (!ActivityCollector.isActivityExist(MTMainActivity.class)) {
            startActivity(new Intent(this, MTMainActivity.class));
        }
        super.finish();
    }

    @Override
    public Activity getAttachedActivity() {
        // Hands this activity to callers of the view interface that need an Activity.
        return this;
    }
}
