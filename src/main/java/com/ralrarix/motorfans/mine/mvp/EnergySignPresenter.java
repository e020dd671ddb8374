/*
 * Presenter for a check-in and energy-task screen: it fetches the task list, three months of
 * sign-in records, make-up sign data, the game list, activity banners, the energy balance and a
 * 21-day sign-in item, and hands each result to the view. Tasks and the 21-day item are held in
 * three sub-lists of one wrapper data set that the view mounts once, in the constructor. Control
 * flows from onResume or refreshAll into loadEnergyTasks, and only a task response (success, even
 * with an empty list) goes on to loadEnergyData, which starts the other loads. Boolean flags and
 * the awardState masks record what has already loaded, so repeated resumes skip finished parts.
 * refreshAll or a failed request clears them.
 */
package com.ralrarix.motorfans.mine.mvp;

import android.app.Activity;
import android.text.TextUtils;

import com.zenderen.android.LoginActionToken;
import com.zenderen.android.LoginTrigger;
import com.zenderen.android.TokenFactory;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.api.coins.dto.Sign21InfoEntity;
import com.ralrarix.motorfans.common.ui.dialog.HintCompleteNewbieDialog;
import com.ralrarix.motorfans.entity.MotorActEntity;
import com.ralrarix.motorfans.entity.energy.EnergyCountEntity;
import com.ralrarix.motorfans.entity.energy.EnergyTasksEntity;
import com.ralrarix.motorfans.home.jsi.NavigateByEnergyDelegate;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.adapter.MotorTaskVO2;
import com.ralrarix.motorfans.mine.adapter.Task21SignVO2;
import com.ralrarix.motorfans.mine.adapter.TaskGroupVO2;
import com.ralrarix.motorfans.mine.dialog.SupplyInfoDialog;
import com.ralrarix.motorfans.mine.vovh.SignMonthData;
import com.ralrarix.motorfans.mine.vovh.SignSupplyInfo;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.SignInPipe;
import com.ralrarix.motorfans.modules.account.wx.WechatBindPhoneActivity;
import com.ralrarix.motorfans.modules.account.wx.bean.WxAuthResBean;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.index.MineIndexApi;
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.wxapi.WxShareAndLoginUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;
import osp.leobert.android.pandora.visitor.TypeVisitor;
import osp.leobert.android.state.State;

public class EnergySignPresenter extends BasePresenter<EnergySignContract.View> implements EnergySignContract.Presenter {
    // 签到奖励状态标记
    private final State awardState;

    /**
     * Mask for month type 0; together with the next two masks it marks which of the three month
     * requests last succeeded, so loadMonthDataIfNeeded can skip fetching when all three are set.
     */
    private final long monthMaskFirst;

    private final long monthMaskSecond;

    private final long monthMaskThird;

    private NavigateByEnergyDelegate navigateDelegate;

    /**
     * Holds the three month masks in the same order as monthTypes, so the mask for a month is
     * found by that month's position in monthTypes.
     */
    private final long[] monthMasks;

    /**
     * Month type codes sent to getSignMonth; entry i pairs with monthMasks[i], for example type 2
     * pairs with monthMaskThird.
     */
    private final List<Integer> monthTypes;

    /**
     * Combines the three sub-lists below into the single data set the view displays; their display
     * order is the order in which the constructor adds them.
     */
    private final PandoraWrapperRvDataSet<DataSet.Data> wrapperDataSet;
    private final RealDataSet<DataSet.Data> newbieTaskDataSet;// 新手任务
    private final RealDataSet<DataSet.Data> dailyTaskDataSet;// 每日任务
    private final RealDataSet<DataSet.Data> signDataSet; // 21天签到数据集合

    /**
     * Set once the activity banner request succeeds, so later loadEnergyData calls skip it;
     * cleared on failure and by refreshAll.
     */
    private boolean activityLoaded = false;
    /**
     * Same role as activityLoaded, for the game list.
     */
    private boolean gameListLoaded = false;
    /**
     * True once a task response has arrived; decides whether the loading view is shown and whether
     * retryLoad must reload tasks or only the secondary data.
     */
    private boolean tasksLoaded = false;

    /**
     * Filled by loadSupplyInfo; onSuppleClick cannot open its dialog while this is null.
     */
    private SignSupplyInfo supplyInfo;// 补签数据
    /**
     * Last sign status from checkTodaySignStatus, returned as is by getCheckSignResBean; null
     * until the first success.
     */
    private CheckSignResBean checkSignResult;

    /**
     * Creates the three month masks from a State sized for three, builds the data sets and mounts
     * the wrapper on the view right away. No data is loaded here; loading starts in onResume.
     */
    public EnergySignPresenter(EnergySignContract.View view) {
        super(view);
        awardState = new State(3);
        monthMaskFirst = awardState.awardStateMask();
        monthMaskSecond = awardState.awardStateMask();
        monthMaskThird = awardState.awardStateMask();
        monthMasks = new long[]{monthMaskFirst, monthMaskSecond, monthMaskThird};
        monthTypes = Arrays.asList(0, 1, 2);

        navigateDelegate = new NavigateByEnergyDelegate(view.getAttachedContext());

        wrapperDataSet = new PandoraWrapperRvDataSet<>(Pandora.wrapper());
        newbieTaskDataSet = Pandora.real();
        dailyTaskDataSet = Pandora.real();
        signDataSet = Pandora.real();

        // The sign item is added first, so the 21-day card appears above the newbie group, which
        // appears above the daily group.
        wrapperDataSet.addSub(signDataSet);
        wrapperDataSet.addSub(newbieTaskDataSet);
        wrapperDataSet.addSub(dailyTaskDataSet);

        // The view receives the wrapper once; later changes reach it through transactions and
        // notifyChanged on this same instance.
        view.onDataSetMounted(wrapperDataSet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the task list is refreshed each time the screen returns; the
        // follow-up loads still skip parts whose flags are set.
        loadEnergyTasks();
    }


    /*
     * 补签提示框，确认后跳转签到页面
     * */
    @Override
    public void onSuppleClick() {
        MotorLogManager.track("A_501270584");

        // Without make-up data the dialog has no rule to show, so the user gets a toast, a fetch
        // is started, and the user has to tap again after it arrives.
        if (null == supplyInfo) {
            OrangeToast.showToast("无法获取补签数据！");
            loadSupplyInfo();
            return;
        }

        new SupplyInfoDialog(view.getAttachedContext(),
                supplyInfo.getSupRule(), view.getSupplyCount(), this::onSupplyConfirmed)
                .showDialog();

    }

    /**
     * Callback from SupplyInfoDialog: the dialog is dismissed before the view moves on to signing,
     * so it does not stay on screen.
     */
    private void onSupplyConfirmed(SupplyInfoDialog dialog) {
        MotorLogManager.track("A_501270586");
        dialog.dismiss();
        if (null != view) {
            view.enterSign();
        }
    }


    /**
     * @desc 展示错误视图
     */
    private void showErrorWithRetry(String msg) {
        // Disposes the requests held by disposableHelper, which stops callbacks from any loads
        // still running before the error view and its retry action replace the content.
        disposableHelper.dispose();
        view.showErrorView(msg, this::retryLoad);
    }

    /**
     * Retry target of the error view. If the task list never loaded, the whole chain restarts from
     * loadEnergyTasks; otherwise only the secondary loads run again, and the flags skip the ones
     * that already succeeded.
     */
    private void retryLoad() {
        if (!tasksLoaded) {
            // 初次加载主体数据
            loadEnergyTasks();
            return;
        }

        // 初次主体加载之后，遍历加载子项数据
        loadEnergyData();
    }

    /// 刷新补签次数
    private void showSupplyCount(int supNum) {
        if (null == view) return;

        // Zero and negative counts both show as "0"; for example -1 becomes "0" and 3 becomes "3".
        String supNumStr = supNum < 1 ? "0" : String.valueOf(supNum);
        view.setSupplyCount(supNumStr);
    }

    @Override
    public void checkTodaySignStatus() {
        // Does nothing when logged out or when a check is already running, so overlapping calls
        // send at most one request.
        if (!IUserInfoHolder.userInfo.hasLogin()) return;
        if (signStatusLoading) return;

        signStatusLoading = true;

        addDisposable(MineIndexApi
                .Factory
                .getInstance()
                .querySignStatus(IUserInfoHolder.userInfo.getUid())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
            // Results are stored in checkSignResult before the view is told, so
            // getCheckSignResBean already returns the new value when onSignStatusChecked runs.
            @Override
            public void onSuccess(Object result) {
                CheckSignResBean data = (CheckSignResBean) result;
                handleSignStatus(data);
            }

            // The loading guard is cleared on completion, on an invalid token and on failure, so
            // that a later call can send a new request.
            @Override
            public void onComplete() {
                super.onComplete();
                signStatusLoading = false;
            }

            @Override
            public void onTokenInvalid() {
                super.onTokenInvalid();
                signStatusLoading = false;
            }

            void handleSignStatus(CheckSignResBean data) {
                checkSignResult = data;
                if (null != view) {
                    view.onSignStatusChecked(checkSignResult);
                }
            }

            // Returning true for every business code takes these failures out of the subscriber's
            // default message handling.
            @Override
            protected boolean needInterceptFailureMsg(int bizCode) {
                return true;
            }

            @Override
            public void onFailure(RetrofitException error) {
                super.onFailure(error);
                signStatusLoading = false;
            }
        }));
    }

    /**
     * Returns early only when all three masks are set. If any month is missing, all three months
     * are requested again; for example, if month 1 failed while 0 and 2 succeeded, months 0, 1 and
     * 2 are fetched again.
     */
    private void loadMonthDataIfNeeded() {
        if (awardState.isOnState(monthMaskFirst)
                && awardState.isOnState(monthMaskSecond)
                && awardState.isOnState(monthMaskThird)) {
            return;
        }

        for (Integer monthType : monthTypes) {
            getMonthData(monthType);
        }
    }

    @Override
    public void getMonthData(final int month) {
        try {
            // Finds the mask by the month's position in monthTypes; month 1 is at index 1, which
            // gives monthMaskSecond. A month not in the list gives index -1, the array access
            // throws, the catch below swallows the exception, and no request is sent.
            final long monthMask = monthMasks[monthTypes.indexOf(month)];

            addDisposable(CoinApi
                    .Factory
                    .getApi()
                    .getSignMonth(IUserInfoHolder.userInfo.getUid() + "", month)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CommonRetrofitSubscriber() {
                        @Override
                        public void onSuccess(Object result) {
                            SignMonthData data = (SignMonthData) result;
                            handleMonthData(data);
                        }

                        // On success the view gets the month's data, the make-up count is
                        // refreshed from supNum, and the month's mask is set so later loads skip
                        // this month.
                        void handleMonthData(SignMonthData data) {
                            super.onSuccess(data);

                            if (null != view) {
                                view.updateSignData(month, data);
                            }

                            if (null != data) {
                                int supNum = CommonUtil.toInt(data.getSupNum());
                                showSupplyCount(supNum);
                            }

                            awardState.applyState(monthMask);
                        }

                        @Override
                        protected boolean needInterceptFailureMsg(int bizCode) {
                            return true;
                        }

                        // On failure the view gets null for that month and the mask is cleared, so
                        // the next loadMonthDataIfNeeded requests every month again.
                        @Override
                        public void onFailure(RetrofitException error) {
                            super.onFailure(error);
                            if (null != view) {
                                view.updateSignData(month, null);
                            }
                            awardState.removeState(monthMask);
                        }
                    }));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 加载补签数据
     */
    private void loadSupplyInfo() {
        // Needs a logged-in user; the reply only replaces supplyInfo and does not change the view.
        if (!IUserInfoHolder.userInfo.hasLogin()) return;
        addDisposable(CoinApi.Factory.getApi()
                .getSupplyInfo(IUserInfoHolder.userInfo.getUid(), "")
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        SignSupplyInfo data = (SignSupplyInfo) result;
                        handleSupplyInfo(data);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int bizCode) {
                        return true;
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                    }

                    void handleSupplyInfo(SignSupplyInfo data) {
                        supplyInfo = data;
                    }
                }));
    }

    /**
     * 加载能量任务
     */
    private void loadEnergyTasks() {
        // A null user means a logged-out request; the tasks are still fetched, so the list can be
        // shown before login.
        String user = IUserInfoHolder.userInfo.hasLogin() ? String.valueOf(IUserInfoHolder.userInfo.getUid()) : null;// 用户登录标识，可传可不传
        addDisposable(CoinApi
                .Factory
                .getApi()
                .getMyEnergyTask(user, 1)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        EnergyTasksEntity data = (EnergyTasksEntity) result;
                        handleEnergyTasks(data);
                    }

                    // The full-screen loading view is shown only before the first task response;
                    // later reloads, such as those from onResume, refresh in place.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (null == view) return;

                        if (!tasksLoaded)
                            view.showLoadingView();
                    }

                    // Clearing tasksLoaded makes the error view's retry reload the task list
                    // instead of only the secondary data.
                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                        tasksLoaded = false;
                        showErrorWithRetry(error.msg);
                    }

                    // tasksLoaded is set before the view and data checks, so even a null response
                    // counts as loaded. A null response shows the error view. A response with an
                    // empty task list leaves both task groups as they were and goes straight on to
                    // loadEnergyData.
                    void handleEnergyTasks(EnergyTasksEntity data) {
                        tasksLoaded = true;

                        if (null == view) return;

                        if (null == data) {
                            showErrorWithRetry("data is null");
                            return;
                        }

                        view.dismissStateView();

                        // tasks set value
                        if (!Check.isListNullOrEmpty(data.tasks)) {
                            List listNewbie = new ArrayList<>();// 新手任务加入新手数据集合
                            List listDaily = new ArrayList<>();// 每日任务加入每日任务数据集合

                            // Tasks with category 1 go to the newbie group; every other category,
                            // null included, goes to the daily group. correctData is called on
                            // each task before it is wrapped.
                            for (EnergyTasksEntity.MotorTask task : data.tasks) {
                                task.correctData();

                                if (task.category != null && task.category == 1) {
                                    listNewbie.add(new MotorTaskVO2.Impl(task));
                                } else {
                                    listDaily.add(new MotorTaskVO2.Impl(task));
                                }
                            }

                            // 加入事务多次修改数据，只刷新一次即可
                            wrapperDataSet.startTransaction();

                            // A group header is put at index 0 only when the group has tasks, so
                            // an empty group is replaced by an empty list and shows nothing.
                            // moveTask2GroupEnd relies on index 0 being this header.
                            if (!listNewbie.isEmpty()) { // 当且仅当数据转模型后有有效数据时，添加头部数据
                                listNewbie.add(0, new TaskGroupVO2.Impl("新手任务", "" , R.drawable.icon_renwu));
                            }
                            Pandora.setData(newbieTaskDataSet, listNewbie);

                            if (!listDaily.isEmpty()) {
                                listDaily.add(0, new TaskGroupVO2.Impl("日常任务", data.refreshRule, R.drawable.icon_daliy));
                            }
                            Pandora.setData(dailyTaskDataSet, listDaily);
                            // 固定提交事务，不刷新
                            wrapperDataSet.endTransactionSilently();
                            // 提交数据完成后刷新视图
                            wrapperDataSet.notifyChanged();
                        }

                        // Secondary loads start only after a task response, which is why retryLoad
                        // restarts here when tasks never loaded.
                        loadEnergyData();
                    }
                }));
    }

    /**
     * Guard for checkTodaySignStatus; true from the moment the request is sent until it completes,
     * fails or hits an invalid token.
     */
    private boolean signStatusLoading = false;

    /**
     * Fans out to all secondary requests in parallel. Month data, the game list and banners skip
     * themselves when already loaded, while make-up info and the energy count are requested on
     * every call when logged in.
     */
    private void loadEnergyData() {
        loadMonthDataIfNeeded();
        loadSupplyInfo();

        loadGameList();
        loadActivityBanner();// 热门活动
        getEnergyCount();//获取能量值
    }

    @Override
    public void getEnergyCount() {
        // Logged-out users get no request, so the balance and gift views keep whatever they last
        // showed.
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            return;
        }
        addDisposable(
                CoinApi.Factory.getApi().getEnergyCount("" + IUserInfoHolder.userInfo.getUid())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        EnergyCountEntity data = (EnergyCountEntity) result;
                        handleEnergyCount(data);
                    }

                    void handleEnergyCount(EnergyCountEntity data) {
                        if (null == view) return;
                        if (data != null) {
                            view.setEnergyCount(String.valueOf(data.available));
                            // The available value is shown as its plain string form, while gift
                            // goes through Transformation.getPriceStr before display.
                            view.setGiftCount(Transformation.getPriceStr(data.gift));
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                    }
                }));
    }

    /**
     * load activity banner
     */
    private void loadActivityBanner() {
        // Skipped once loaded or when logged out; refreshAll or a failed request clears the flag
        // so the banner can load again.
        if (activityLoaded) return;
        if (!IUserInfoHolder.userInfo.hasLogin()) return;
        addDisposable(CoinApi
                .Factory
                .getApi()
                .getEnergyActivity("https://activity.app.example/activity/action/info/coin/list", IUserInfoHolder.userInfo.getUid() + "", 1)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        List<MotorActEntity> data = (List<MotorActEntity>) result;
                        handleActivityBanner(data);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                        activityLoaded = false;
                    }

                    // The flag is set even for an empty list, so an empty result is not requested
                    // again; an empty list leaves the banner view untouched.
                    void handleActivityBanner(List<MotorActEntity> data) {
                        activityLoaded = true;

                        if (null == view) return;

                        if (!Check.isListNullOrEmpty(data)) {
                            view.setActivityBanner(data);
                        }
                    }
                }));
    }

    /**
     * load game list
     */
    private void loadGameList() {
        if (gameListLoaded) return;
        if (!IUserInfoHolder.userInfo.hasLogin()) return;
        addDisposable(CoinApi
                .Factory
                .getApi()
                .getGameList(8)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {

                        List<BannerEntity> data = (List<BannerEntity>) result;
                        handleGameList(data);
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                        gameListLoaded = false;
                    }

                    // A single entry goes to setSingleBanner and two or more go to setGameList; an
                    // empty or null list changes nothing but still counts as loaded.
                    void handleGameList(List<BannerEntity> data) {
                        gameListLoaded = true;

                        if (Check.isListNullOrEmpty(data)) return;
                        if (null == view) return;

                        if (data.size() == 1) {
                            view.setSingleBanner(data.get(0));
                        } else {
                            view.setGameList(data);
                        }
                    }
                }));
    }

    @Override
    public void doMissionAction(String jsi) {
        // Empty or null strings are dropped; any other string is handed unchanged to the
        // navigation delegate made in the constructor.
        if (TextUtils.isEmpty(jsi)) return;

        if (null != navigateDelegate) {
            navigateDelegate.navigate(jsi);
        }
    }

    @Override
    public void addEnergyByMissionGet(int sourceCode) {
        if (null == view) return;

        // Passes the source code straight to the view; the presenter keeps no energy total of its
        // own.
        view.addEnergy(sourceCode);
    }

    @Override
    public void headerAdapterNotifyChanged() {
        if (null == view) return;
        view.headerAdapterNotifyChanged();
    }

    @Override
    public void refreshAll() {
        // Clears every load flag and month mask first, so the task reload shows the loading view
        // and its follow-up loadEnergyData fetches everything again.
        tasksLoaded = false;
        for (long awardStateMask : monthMasks) {
            awardState.removeState(awardStateMask);
        }
        activityLoaded = false;
        gameListLoaded = false;

        loadEnergyTasks();
    }

    @Override
    public void wechatLogin() {
        // Login needs a live activity; when none is found the method returns before any token is
        // made or any WeChat call is made.
        Activity attachedActivity = ApplicationContext.getActivityContext(view.getAttachedActivity());
        if (attachedActivity == null) return;

        // The new login token is also given to the activity when it implements LoginTrigger, so
        // that activity holds the token for this login attempt.
        LoginActionToken token = TokenFactory.loginToken(attachedActivity);
        if (attachedActivity instanceof LoginTrigger) {
            ((LoginTrigger) attachedActivity).setLoginToken(token.getToken());
        }

        // The loading dialog is shown only when oauth returns true; a failed or cancelled launch
        // dismisses it again in onLaunchFailOrCancel.
        if (WxShareAndLoginUtils.oauth(new WxShareAndLoginUtils.WxLifecycleCallback.Adapter() {
            @Override
            public void onLaunchFailOrCancel() {
                super.onLaunchFailOrCancel();

                if (null != view) {
                    view.dismissLoadingDialog();
                }
            }

            // When WeChat returns an authorization code, the launch dialog is swapped for a
            // logging-in dialog and the code is exchanged through loginViaWechatCode with the
            // subscriber built below.
            @Override
            public void onFetchCode(String code) {
                if (null == view) return;
                view.dismissLoadingDialog();
                view.showLoadingDialog("登录中...");
                WxShareAndLoginUtils.ThirdPartyLoginSubscriber subscriber;

                subscriber = new WxShareAndLoginUtils.ThirdPartyLoginSubscriber(this::handleLoginFailure) {
                    @Override
                    public void onNewWechat() {
                        // The static last login token is read here instead of the local token;
                        // without it the event is dropped and a failure toast is shown.
                        LoginActionToken actionToken = LoginActionToken.sLastLoginActionToken;
                        if (null == actionToken) {// 如果没有token丢弃当前事件
                            CenterToast.showToast("登录失败");
                            return;
                        }

                        if (null == view) return;
                        SignInPipe signInPipe = SignInPipe.Companion.getInstance(actionToken.getToken());
                        // The handler is registered only around the forward call and then replaced
                        // with null, so only this forward can start the phone-binding screen for a
                        // new WeChat user.
                        signInPipe.registerAspectHandler("ASPECT_WECHAT_LOGIN", this::launchWechatBind);// 新微信用户进入绑定手机号流程
                        signInPipe.forward(signInPipe.getWechatLoginState());
                        signInPipe.registerAspectHandler("ASPECT_WECHAT_LOGIN", null);

                    }

                    private void launchWechatBind(SignInPipe signInPipe) {
                        WechatBindPhoneActivity.Launcher.start(view.getAttachedContext(), signInPipe.getToken());
                    }

                    // After a successful exchange, the login trigger check runs only if the
                    // response reports a logged-in account and an activity is still attached.
                    @Override
                    public void onSuccess(WxAuthResBean wxAuthResBean) {
                        super.onSuccess(wxAuthResBean);
                        if (null == view) return;
                        view.dismissLoadingDialog();

                        Activity attachedActivity = ApplicationContext.getActivityContext(view.getAttachedActivity());
                        if (null == attachedActivity) return;

                        if (wxAuthResBean.hasLogin()) {
                            MyApplication.getInstance().manualCheckLoginTrigger(attachedActivity);
                        }
                    }
                };

                WxShareAndLoginUtils
                        .getInstance()
                        .loginViaWechatCode(code, subscriber);
            }

            // Error code 108 shows the server's own message; any other error, or a call with no
            // RetrofitException argument, shows the generic retry toast. The dialog is closed in
            // both cases.
            void handleLoginFailure(Object... args) {
                if (null == view) return;
                if (null != args && args.length > 0 && args[0] instanceof RetrofitException) {
                    RetrofitException error = (RetrofitException) args[0];
                    if (error.code == 108) {
                        OrangeToast.showToast(error.msg);
                        view.dismissLoadingDialog();
                        return;
                    }
                }

                OrangeToast.showToast("登录失败，请重试");
                view.dismissLoadingDialog();
            }

        })) {
            view.showLoadingDialog("启动微信");
        }
    }

    @Override
    public void moveTask2GroupEnd(MotorTaskVO2 task) {
        // Index 0 of each group holds its header, so only a task found at 1 or above is moved to
        // the end; a task not in the group gives -1 and is left where it is.
        Integer category = task.getCategory();
        //category =1是新手任务 否则是每日任务
        wrapperDataSet.startTransaction();
        try{
            if(category!=null && category == 1){// 新手任务处理
                int index = newbieTaskDataSet.indexOf(task);
                if (index > 0) { // 非第一个元素状态
                    newbieTaskDataSet.removeAtPos(index); // 从原位置删除
                    newbieTaskDataSet.add(task); // 移到末尾
                }

                // 判断是否新手任务全部完成
                final AtomicInteger complete = new AtomicInteger(0);
                final AtomicInteger total = new AtomicInteger(0);

                for (int i = 0; i < newbieTaskDataSet.getDataCount(); i++) {
                    newbieTaskDataSet.accept(i, new TypeVisitor<MotorTaskVO2>(MotorTaskVO2.class) {
                        @Override
                        public void onHit(MotorTaskVO2 data) {
                            countTask(data);
                        }

                        public void countTask(MotorTaskVO2 task) {
                            total.incrementAndGet();
                            if (task.getStatus() == 2) {
                                complete.incrementAndGet();
                            }
                        }
                    });
                }
                if (total.get() > 0 && total.get() == complete.get()) { // 提示新手任务完成，同时删除新手任务
                    Activity activity = view.getAttachedActivity();
                    if (activity != null) {
                        new HintCompleteNewbieDialog(activity).show();
                    }

                    wrapperDataSet.removeSub(newbieTaskDataSet);
                }

            } else { // 日常任务处理
                int index = dailyTaskDataSet.indexOf(task);
                if (index > 0) { // 非第一个元素状态
                    dailyTaskDataSet.removeAtPos(index); // 从原位置删除
                    dailyTaskDataSet.add(task); // 移到末尾
                }
            }
        }catch (Exception e){
        }


        // Reached even when the block above throws, since the catch is empty, so the transaction
        // is always ended and the view refreshed once.
        wrapperDataSet.endTransactionSilently();
        // 提交数据完成后刷新视图
        wrapperDataSet.notifyChanged();
    }

    @Override
    public void refreshTasks() {
        // Reloads only the task list; the flags stay set, so the follow-up loadEnergyData skips
        // data that already loaded.
        loadEnergyTasks();
    }

    /**
     * 21天签到
     * 仅作用于index=0的数据
     */
    Task21SignVO2.Impl sign21Task;

    @Override
    public void fetch21SignInfo() {
        // The uid is sent only for a positive id, so a logged-out request carries no parameters.
        Map<String, String> params = new HashMap<>();
        if (IUserInfoHolder.userInfo.getUid() > 0) {
            params.put("uid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        }

        addDisposable((Disposable) CoinApi.Factory.getApi()
                .query21SignInfo(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        Sign21InfoEntity data = (Sign21InfoEntity) result;
                        handleSignInfo(data);
                    }

                    // The sign list is cleared and gets one fresh item only when the response says
                    // display; otherwise it stays empty and the view is told with null. Either way
                    // the list holds at most one item.
                    void handleSignInfo(Sign21InfoEntity data) {
                        super.onSuccess(data);

                        wrapperDataSet.startTransaction();

                        signDataSet.clearAllData();
                        if(data != null && data.display) {
                            sign21Task = new Task21SignVO2.Impl(data.signCount, data.status, data.strTime());
                            signDataSet.add(sign21Task);
                            view.afterAction21Sign(data);
                        } else {
                            view.afterAction21Sign(null);
                        }

                        wrapperDataSet.endTransaction();
                    }

                    // Old 21-day data is removed only if an item was ever built, so a first-time
                    // failure skips the transaction; the view is always told with null.
                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                        // 请求异常时清除旧数据
                        if (sign21Task != null) {
                            wrapperDataSet.startTransaction();
                            signDataSet.clearAllData();
                            wrapperDataSet.endTransaction();
                        }
                        view.afterAction21Sign(null);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int bizCode) {
                        return true;
                    }
                }));
    }

    @Override
    public void acceptPrize() {
        addDisposable(CoinApi.Factory.getApi()
                .acceptPrize(String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        Void data = (Void) result;
                        handleAcceptSuccess(data);
                    }

                    // Before the request is sent, the local 21-day item is set to status 4 and the
                    // loading dialog is shown; the item is not reverted if the request fails.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        update21SignInfoBySignSuccess(true);
                        if (view != null) {
                            view.showLoadingDialog();
                        }
                    }

                    void handleAcceptSuccess(Void data) {
                        super.onSuccess(data);
                        if (view != null) {
                            view.notifyAcceptPrizeSuccess();
                            view.dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException error) {
                        super.onFailure(error);
                        if (view != null) {
                            view.dismissLoadingDialog();
                        }
                    }
                }));
    }

    /**
     * Edits only the item at index 0 and only if it is a Task21SignVO2.Impl. True sets status 4.
     * False adds one sign and sets status 3 when the count reaches the total; for example 20 of 21
     * becomes 21 of 21 with status 3. An empty list makes getDataByIndex fail, and the catch ends
     * the call without ending the transaction.
     */
    @Override
    public void update21SignInfoBySignSuccess(boolean isSuccess) {
        try {
            if (null == signDataSet) return;
            wrapperDataSet.startTransaction();
            DataSet.Data data = signDataSet.getDataByIndex(0);
            if (data instanceof Task21SignVO2.Impl) {
                if (isSuccess) {
                    ((Task21SignVO2.Impl) data).setStatus(4);
                } else {
                    ((Task21SignVO2.Impl) data).setSignCount(((Task21SignVO2.Impl) data).getSignCount() + 1);
                    if (((Task21SignVO2.Impl) data).getSignCount() == ((Task21SignVO2.Impl) data).getSignTotalCount()) {
                        ((Task21SignVO2.Impl) data).setStatus(3);
                    }
                }
            }
            wrapperDataSet.endTransaction();
            // 提交数据完成后刷新视图
            wrapperDataSet.notifyChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CheckSignResBean getCheckSignResBean() {
        return checkSignResult;
    }
}
