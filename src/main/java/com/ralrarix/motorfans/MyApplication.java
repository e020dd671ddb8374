/*
 * Sets the app up process by process. attachBaseContext reads the process name and gives each
 * non-main process its own WebView data folder. onCreate then picks a set of initializers by that
 * name. App-wide static state lives here, such as the instance, the lazily built WeChat API and
 * the cold-start time. A login goes from notifyLogin into postLoginSuccess, which queues a
 * bind-phone action or refreshes the push token, then runs queued actions on the main screen if it
 * exists. The nested callbacks class is registered only in the main process; it counts activities
 * for foreground state, runs queued actions on resume and decides whether to open the splash ad.
 */
package com.ralrarix.motorfans;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.zenderen.android.LoginActionToken;
import com.zenderen.android.framework.BaseActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.util.AppUtil;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.TimeUtil;
import com.fenrovio.libcustomerservice.CusServiceManager;
import com.fenrovio.libfilesystem.FileSystem;
import com.fenrovio.motorpush.MotorPushClient;
import com.ralrarix.abtest.AbTestManager;
import com.ralrarix.motorfans.activitylife.ClipboardLifecycleCallbacks;
import com.ralrarix.motorfans.activitylife.CreateDestroyLifecycleCallbacks;
import com.ralrarix.motorfans.activitylife.NotificationLifecycleCallbacks;
import com.ralrarix.motorfans.activitylife.StartStopLifecycleCallbacks;
import com.ralrarix.motorfans.activitylife.TimeCollectLifecycleCallbacks;
import com.ralrarix.motorfans.activitylife.UserTotalTimeLifecycleCallbacks;
import com.ralrarix.motorfans.ad.SplashAdManager;
import com.ralrarix.motorfans.appinit.AppInitializer;
import com.ralrarix.motorfans.appinit.impl.AliBaiChuanInitializer;
import com.ralrarix.motorfans.appinit.impl.AliVideoEditorInitializer;
import com.ralrarix.motorfans.appinit.impl.BaseModuleInitializer;
import com.ralrarix.motorfans.appinit.impl.BuglyInitializer;
import com.ralrarix.motorfans.appinit.impl.CacheInitializer;
import com.ralrarix.motorfans.appinit.impl.CanaryInitializer;
import com.ralrarix.motorfans.appinit.impl.DbModuleInitializer;
import com.ralrarix.motorfans.appinit.impl.DeviceIdInitializer;
import com.ralrarix.motorfans.appinit.impl.GlobalConfigsInitializer;
import com.ralrarix.motorfans.appinit.impl.JHAdInitializer;
import com.ralrarix.motorfans.appinit.impl.LoginInitializer;
import com.ralrarix.motorfans.appinit.impl.MotorPushInitializer;
import com.ralrarix.motorfans.appinit.impl.NetCustomerServiceInitializer;
import com.ralrarix.motorfans.appinit.impl.NetMonitorInitializer;
import com.ralrarix.motorfans.appinit.impl.OKHttpInitializer;
import com.ralrarix.motorfans.appinit.impl.RouterInitializer;
import com.ralrarix.motorfans.appinit.impl.ShareInitializer;
import com.ralrarix.motorfans.appinit.impl.StatusBarDarkActivitesInitializer;
import com.ralrarix.motorfans.appinit.impl.TTAdInitializer;
import com.ralrarix.motorfans.appinit.impl.TencentX5Initializer;
import com.ralrarix.motorfans.appinit.impl.ThirdAdInitializer;
import com.ralrarix.motorfans.appinit.impl.UmAnalyticInitializer;
import com.ralrarix.motorfans.appinit.impl.UpgradeCoreInitializer;
import com.ralrarix.motorfans.appinit.impl.UserInfoInitializer;
import com.ralrarix.motorfans.appinit.impl.WalleChannelInitializer;
import com.ralrarix.motorfans.business.ad.AdClient;
import com.ralrarix.motorfans.common.utils.ActivityCollector;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.h5.BrowserAwakeActivity;
import com.ralrarix.motorfans.message.PushAwakeActivity;
import com.ralrarix.motorfans.message.PushDataReceiver;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.base.InitializeLog;
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.splash.SplashActivity;
import com.ralrarix.motorfans.modules.splash.ThirdPartyAdActivity;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.milero.log.time.PageTimeCollectLifecycleCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import osp.leobert.android.pandora.Logger;
import osp.leobert.android.tracker.BuryPointContext;
import osp.leobert.android.tracker.pager.PagerTrackerLifecycleCallbacks;

/**
 * Implements IUserInfoHolder, whose static userInfo is what initMainProcess, notifyLogin and
 * postLoginSuccess read.
 */
public class MyApplication extends Application implements IUserInfoHolder {

    private static final String TAG = MyApplication.class.getSimpleName();
    public static boolean oneKeyLoginEnabled = false;
    /**
     * Set at the start of onCreate, so getInstance returns null before then, for example during
     * attachBaseContext.
     */
    private static MyApplication instance;
    /**
     * Filled in attachBaseContext, before onCreate, because setWebViewDirSuffix and the process
     * dispatch in onCreate both read it.
     */
    public String processName;
    public static boolean isColdLaunch; //标记是否为冷启动
    /**
     * Compared against processName; the other three names are this one plus a colon suffix, e.g.
     * mainProcessName + ":riding" for the riding process.
     */
    private static final String mainProcessName = "com.ralrarix.motorfans";
    private static final String channelProcessName = mainProcessName + ":channel";
    private static final String ridingProcessName = mainProcessName + ":riding";
    private static final String downloaderProcessName = mainProcessName + ":filedownloader";



    /**
     * Assigned only by registerLifecycleCallbacks, which runs only in the main process; elsewhere
     * it stays null and the login helpers skip it.
     */
    @Nullable
    public MotorActivityLifecycleCallbacks motorActivityLifecycleCallbacks;
    public static IWXAPI iwxapi;
    public static boolean hasInitSplash = false;
    public final List<Function2<Integer, SignSuccessData, Object>> onSignedCallback = new ArrayList<>();

    /**
     * Wall-clock milliseconds recorded in onCreate just after super.onCreate.
     */
    public static long coldRunTime;//冷启动时间点
    public static long backGroundTime;//应用切后台时的时间点
    public static String getTag() {
        return TAG;
    }

    /**
     * 监测部分ROM找不到资源kill自身
     */
    private void killIfResourcesMissing() {
        // Runs in onCreate after instance and the tracking hook are set, but before theme loading
        // and super.onCreate.
        if (getResources() == null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void setWebViewDirSuffix() {
        // 设置webview dir 后缀 ： 解决Android P webview多进程时因无法获取dataDirectory而导致的webinit失败
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The main process keeps the default WebView folder; any other process uses its own
            // name as suffix, e.g. "com.ralrarix.motorfans:riding", so processes do not share one
            // directory, and both the platform and the X5 WebView get the same suffix.
            if (!mainProcessName.equals(processName)) {//判断不是主进程
                try {
                    WebView.setDataDirectorySuffix(processName);//系统WebView
                    com.tencent.smtt.sdk.WebView.setDataDirectorySuffix(processName);//X5浏览器
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
    }

    /**
     * 最小化的初始化
     */
    private void initMinimalModules() {
        // Used by the riding process: only the database and crash-reporting initializers are added
        // before initialize(this) runs.
        AppInitializer.getInstance()
                //db
                .addInitializer(DbModuleInitializer.getInstance())
                //bugly
                .addInitializer(BuglyInitializer.getInstance())
                .initialize(this);
    }

    /**
     * 主进程的初始化，初始化主进程使用的模块
     */
    private void initMainProcess() {
        // Callbacks are registered before any initializer runs, so motorActivityLifecycleCallbacks
        // exists and activity starts are counted from the first one.
        registerLifecycleCallbacks();
        // Drops any user held in memory before the user-info initializer below loads it again.
        userInfo.clearMemory();
        FileSystem.INSTANCE.init(this);

        // Initializers are chained onto the shared AppInitializer in this sequence and started
        // together by the final initialize(this).
        AppInitializer.getInstance()
                .addInitializer(DbModuleInitializer.getInstance())
                .addInitializer(WalleChannelInitializer.getInstance())
                .addInitializer(RouterInitializer.Companion.getInstance())    //映射内部路由
                .addInitializer(BaseModuleInitializer.getInstance())
                .addInitializer(UserInfoInitializer.getInstance())  //初始化user基本信息
                .addInitializer(new OKHttpInitializer())
                .addInitializer(new DeviceIdInitializer())
                .addInitializer(GlobalConfigsInitializer.getInstance())
                .addInitializer(NetMonitorInitializer.getInstance())
                .addInitializer(CanaryInitializer.getInstance())
                .addInitializer(MotorPushInitializer.getInstance())
                .addInitializer(BuglyInitializer.getInstance())
                .addInitializer(LoginInitializer.getInstance())    //登录 初始化
                .addInitializer(new TencentX5Initializer())         // X5内核初始
                .addInitializer(TTAdInitializer.getInstance())      // 穿山甲-广告初始化
                .addInitializer(new ThirdAdInitializer())          //  第三方广告初始化
                .addInitializer(JHAdInitializer.getInstance())      //  聚合广告初始化
                .addInitializer(new AliVideoEditorInitializer())      // 阿里云视频编辑初始化
                .addInitializer(new AliBaiChuanInitializer())    // 阿里百川
                .addInitializer(UmAnalyticInitializer.getInstance())
                .addInitializer(ShareInitializer.getInstance())
                .addInitializer(CacheInitializer.getInstance())
                .addInitializer(UpgradeCoreInitializer.getInstance())
                .addInitializer(StatusBarDarkActivitesInitializer.getInstance())
                .initialize(this);
    }

    /**
     * Empty: the channel process gets nothing beyond what onCreate does for every process.
     */
    private void initChannelProcess(){

    }

    @NonNull
    public static MyApplication getInstance() {
        return instance;
    }

    /** Folder where the video players keep what they load (created when missing). */
    public String getVideoCachePath() {
        // Uses a "video" folder under the app cache directory; mkdirs returning false when it
        // already exists is ignored, so every call yields the same path.
        java.io.File dir = new java.io.File(getCacheDir(), "video");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static IWXAPI getWXAPI(){
        // Built once on first use and registered with the app id from resources; it goes through
        // getInstance, so it needs onCreate to have set instance.
        if(iwxapi == null){
            iwxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), MyApplication.getInstance().getString(R.string.wechat_id),true);
            iwxapi.registerApp(MyApplication.getInstance().getString(R.string.wechat_id));
        }
        return iwxapi;
    }


    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new StartStopLifecycleCallbacks());
        // The instance kept here is the one whose pending actions postLoginSuccess queues and
        // manualCheckLoginTrigger runs.
        registerActivityLifecycleCallbacks(motorActivityLifecycleCallbacks = new MotorActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new ClipboardLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new NotificationLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new CreateDestroyLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new UserTotalTimeLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new TimeCollectLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new PageTimeCollectLifecycleCallback());
        registerActivityLifecycleCallbacks(new PagerTrackerLifecycleCallbacks());
    }

    /**
     * After a login, the user id goes to A/B testing and customer service, then the via label is
     * derived: no last token or an empty one gives "not set", a token "abc" gives "abc".
     */
    public static void notifyLogin(@LoginActionToken.Via int actionVia) {
        AbTestManager abTestManager = AbTestManager.getInstance();
        UserInfoEntity currentUser = IUserInfoHolder.userInfo;
        abTestManager.refreshUserId(String.valueOf(currentUser.getUid()));
        CusServiceManager.setUserInfo(String.valueOf(currentUser.getUid()), currentUser.getUsername(),
                currentUser.getAvatar(), currentUser.getMobile());
        LoginActionToken lastLoginActionToken = LoginActionToken.sLastLoginActionToken;
        String token = lastLoginActionToken == null ? null : lastLoginActionToken.getToken();
        String via = TextUtils.isEmpty(token) ? "not set" : token;
        getInstance().postLoginSuccess(via, actionVia);
        IUserInfoHolder.LoginTraceHelper.trackLoginSuccess();
    }

    /**
     * Order matters: processName must be read before setWebViewDirSuffix uses it, and the WebView
     * data suffix has to be set before any WebView is created in the process; MultiDex is
     * installed afterwards.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        processName = Utility.getProcessName();//获取当前进程名
        setWebViewDirSuffix();//设置webViewDirSuffix
        MultiDex.install(this);
    }

    public void manualCheckLoginTrigger(Activity activity) {
        try {
            // Runs pending after-resume actions against the given activity without waiting for a
            // resume; does nothing when callbacks were never registered, and exceptions are
            // printed and ignored.
            if (motorActivityLifecycleCallbacks != null) {
                MotorActivityLifecycleCallbacks.dispatchAfterResumeActions(motorActivityLifecycleCallbacks, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Startup timing begins before anything else so each later step can be measured.
        InitializeLog.INSTANCE.start();

        // Set first so getInstance works for the hooks and initializers below.
        instance = this;
        ViewBindingJava.isNightStub = DayNightDao::isNight;

        // Tracking events go to MotorLogManager; in debuggable builds each is also logged, and an
        // event with an empty key is logged but not sent.
        BuryPointContext.buryPointUploader = (pointKey, infos) -> {
            if (AppUtil.isDebuggable()) {
                Log.e("track_msg", "point key:" + pointKey + "\r\n" + "params:" + GsonUtil.toJson(infos));
            }
            if (!TextUtils.isEmpty(pointKey)) {
                MotorLogManager.track(pointKey, infos);
            }
        };

        killIfResourcesMissing();
        Logger.DEBUG = false;

        // Each timed step keeps its start time and passes it with the end time to InitializeLog.
        long currentTimeMillis = System.currentTimeMillis();
        DayNightDao.loadTheme();
        //app theme 样式
        InitializeLog.INSTANCE.log("主题样式", currentTimeMillis, System.currentTimeMillis());

        long currentTimeMillis1 = System.currentTimeMillis();
        super.onCreate();
        InitializeLog.INSTANCE.log("superOnCreate", currentTimeMillis1, System.currentTimeMillis());

        coldRunTime = new Date().getTime();

        // Hands this Application to the shared library before the per-process setup that may read
        // it.
        ApplicationContext.application = this;
        // 将 BuildConfig 中的 debuggable 字段同步到 ApplicationInfo 上去
        AppUtil.syncDebuggable(this);
        L.i("getProcessName--->" + processName);
        // Picks setup by process name: full in the main process, none in channel, database and
        // crash reporting in riding, only the video editor in the downloader; any other name gets
        // no specific setup.
        if (mainProcessName.equals(processName)) {//主进程

            initMainProcess();

        }else if(channelProcessName.equals(processName)){  //channel进程
            initChannelProcess();
        }
        else if (ridingProcessName.equals(processName)) {  //骑行进程
            initMinimalModules();
        } else if (downloaderProcessName.equals(processName)) {

            new AliVideoEditorInitializer().initialize(this);

        }
        // Runs in every process, whichever branch above was taken.
        new NetCustomerServiceInitializer().initialize(this);

        // Installed last; from here on RxJava errors reaching the global handler are only logged
        // at debug level.
        RxJavaPlugins.setErrorHandler(throwable -> L.d(TAG,"RxJavaPlugins throw test" + throwable.toString() ));
    }

    public void onTokenHolderAccountLogin(){
        // Sends the current push token to the receiver after a regular account login; a missing or
        // empty token skips the update.
        if (!TextUtils.isEmpty(MotorPushClient.Companion.getToken())){
            PushDataReceiver.Companion.updatePushToken(this,MotorPushClient.Companion.getToken());
        }
    }

    public void postLoginSuccess(String via, @LoginActionToken.Via int actionVia) {
        // A temporary account queues a bind-phone action for a later activity resume, dropped if
        // callbacks were never registered; any other account only refreshes the push token.
        if (userInfo.isTmpAccount()) {
            AfterActivityResumeAction.TmpAccountBindPhoneAction action = new AfterActivityResumeAction.TmpAccountBindPhoneAction(via, actionVia);
            if (motorActivityLifecycleCallbacks != null) {
                motorActivityLifecycleCallbacks.addAfterActivityResumeAction(action);
            }

        } else {
            onTokenHolderAccountLogin();
        }

        // 登录成功后，若主界面存在，主动执行一次 resume 后的待处理动作
        try {
            // If the main screen is alive, pending actions run on it right away so a queued action
            // need not wait for the next resume; failures are printed and ignored.
            if (ActivityCollector.isActivityExist(MTMainActivity.class)) {
                MTMainActivity mtMainActivity = ActivityCollector.getActivity(MTMainActivity.class);
                if (mtMainActivity != null) {
                    manualCheckLoginTrigger(mtMainActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One instance per main process: startedCount drives appState for the splash-ad check, while
     * static resumedCount and currentFrontendActivity back the static front-state queries and are
     * guarded by the class lock.
     */
    public static class MotorActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private static int resumedCount;
        private int startedCount;
        @Nullable
        public static WeakReference<Activity> currentFrontendActivity;
        /**
         * 0 means no transition, 1 means the first activity just started (the app came to the
         * foreground), 2 means the last started activity stopped.
         */
        @ApplicationState
        private int appState = 0;
        /**
         * Actions waiting for a resume; read and changed only under the class lock.
         */
        private final List<AfterActivityResumeAction> pendingResumeActions = new ArrayList<>();

        public static boolean isFrontedApplication() {
            synchronized (MotorActivityLifecycleCallbacks.class) {
                // True while at least one counted activity is resumed.
                return resumedCount > 0;
            }
        }

        /**
         * activity 自身处于前台，且应用处于前台
         *
         * @param activity
         * @return
         */
        public static boolean isFrontend(Activity activity) {
            // Only BaseActivity subclasses can count as front; any other activity gives false.
            boolean activityInFront = (activity instanceof BaseActivity)
                    && ((BaseActivity) activity).isFrontendActivity();
            return activityInFront && isFrontedApplication();
        }


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            L.d("MyApplication", "onActivityCreated --" + activity.getClass().getName());
        }

        /**
         * Static entry used by manualCheckLoginTrigger to run the given instance's pending actions
         * for an activity.
         */
        public static void dispatchAfterResumeActions(MotorActivityLifecycleCallbacks callback, Activity activity) {
            callback.runAfterResumeActions(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            L.d("MyApplication", "onActivityStarted --" + activity.getClass().getName());
            // Example: coming from the background takes startedCount from 0 to 1 and sets appState
            // 1; opening a second screen takes it to 2 and resets appState to 0, so that screen's
            // resume shows no splash ad.
            startedCount++;
            if (startedCount == 1) {
                appState = 1;
            } else {
                appState = 0;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            L.d("MyApplication", "onActivityResumed --" + activity.getClass().getName());

            // isIgnoredActivity returns false for every activity, so each resume is counted and
            // becomes the current front activity.
            if (!isIgnoredActivity(activity)) {
                currentFrontendActivity = new WeakReference<>(activity);
                synchronized (MotorActivityLifecycleCallbacks.class) {
                    resumedCount++;
                }
            }

            // This tracking runs on every resume, blacklisted activities included.
            MotorLogManager.track("S_00000000000141", Pair.create("methodName", "onActivityResumed-line-485" + activity.getClass().getName()));
            // Blacklisted activities neither run pending actions nor trigger the ad check; pending
            // actions keep waiting for the next eligible resume.
            if (isInBlackList(activity)) return;
            // Pending actions run before the ad decision.
            runAfterResumeActions(activity);
            disposeAdSplashAfterResume(activity);
        }

        private void runAfterResumeActions(Activity activity) {
            synchronized (MotorActivityLifecycleCallbacks.class) {
                // An action reporting hasHandled after invoke is removed and i steps back so the
                // element shifted into slot i is not skipped; one that throws or stays unhandled
                // waits for the next resume, and null entries are skipped but kept.
                for (int i = 0; i < pendingResumeActions.size(); i++) {
                    AfterActivityResumeAction action = pendingResumeActions.get(i);
                    if (action == null) continue;

                    try {
                        action.invoke(activity);
                        if (action.hasHandled()) {
                            pendingResumeActions.remove(i);
                            i--;
                        }
                    } catch (Exception e) {
                        // skip exception
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            L.d("MyApplication", "onActivityPaused --" + activity.getClass().getName());
            synchronized (MotorActivityLifecycleCallbacks.class) {
                if (!isIgnoredActivity(activity)) {
                    // Clamped at zero so extra pauses cannot drive the count negative.
                    resumedCount--;
                    resumedCount = Math.max(0,resumedCount);
                    // Clears the weak reference only while it still points to this activity, so a
                    // newer front activity is kept.
                    if(currentFrontendActivity!=null && currentFrontendActivity.get()==activity){
                        currentFrontendActivity.clear();
                    }
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            L.d(getTag(), "onActivityStopped  " + activity.toString());
            // appState becomes 2 only when the last started activity stops; any other stop resets
            // it to 0.
            startedCount--;
            if (startedCount == 0) {
                appState = 2;
            } else {
                appState = 0;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        private void disposeAdSplashAfterResume(Activity activity) {
            try {
                // Acts only on the resume right after the first start; when AdClient says to skip,
                // the resume counts as a shown ad for today and is logged as skipped instead of
                // deciding.
                if (appState == 1 && !isInBlackList(activity)) {
                    boolean isSkipThirdAd = AdClient.Companion.getInstance().isSkipThirdAd();
                    if (isSkipThirdAd) {
                        SplashAdManager.INSTANCE.saveShowedCount(SplashAdManager.INSTANCE.getDayShowedCnt() + 1);
                        AdTrack.Companion.setTrackDesc(AdTrack.Companion.getDESC_7());
                        AdTrack.Companion.handlerEvent("");
                    } else {
                        //判断广告显示规则
                        decideAndShowAd(activity);
                    }
                } else {
                    // All other resumes are only tracked with the current appState.
                    MotorLogManager.track("S_00000000000141", Pair.create("methodName", "disposeAdSplashAfterStackActivityResume-line-564"), Pair.create("appState", "" + appState));
                }
            } catch (Exception e) {
                // Any error, including one from decideAndShowAd, is printed and no ad is shown.
                e.printStackTrace();
            }
        }

        private void decideAndShowAd(Activity activity) {
            // Ends true only when the stored last-shown time falls on today.
            boolean isSame = false; //是否与上次展示为同一天
            String spTime = SharePrefrenceUtil.getInstance().getDefault().getString("new_ad_splash_latest_time", "");
            // A new install starts today's count at 1 and stores the show time; otherwise a stored
            // value that is not a number throws NumberFormatException up to the caller's catch,
            // and a time from another day resets the count to 1.
            if (SplashAdManager.INSTANCE.isNewInstall()) {
                SplashAdManager.INSTANCE.saveShowedCount(1);
                SplashAdManager.INSTANCE.updateAdShowTime();
            } else {
                if (TimeUtil.isSameDay(Long.parseLong(spTime), System.currentTimeMillis())) {
                    isSame = true;
                } else {
                    SplashAdManager.INSTANCE.saveShowedCount(1);
                }
            }
            // A cold launch always goes to showAd; a warm return is skipped when the minimum-time
            // or interval check says so, counting the skip for today only when isSame, and
            // otherwise goes to showAd.
            if (isColdLaunch) {
                AdTrack.Companion.setTrackDesc(AdTrack.Companion.getDESC_1());
                //首次进入应用
                showAd(activity);
            } else {
                if (AdClient.Companion.getInstance().isAdMinTime()) {
                    if (isSame) {
                        SplashAdManager.INSTANCE.saveShowedCount(SplashAdManager.INSTANCE.getDayShowedCnt() + 1);
                    }
                    AdTrack.Companion.setTrackDesc(AdTrack.Companion.getDESC_3());
                    AdTrack.Companion.handlerEvent("");
                } else {
                    if (SplashAdManager.INSTANCE.isAdIntervalTime()) {
                        if (isSame) {
                            SplashAdManager.INSTANCE.saveShowedCount(SplashAdManager.INSTANCE.getDayShowedCnt() + 1);
                        }
                        AdTrack.Companion.setTrackDesc(AdTrack.Companion.getDESC_4());
                        AdTrack.Companion.handlerEvent("");
                    } else {
                        AdTrack.Companion.setTrackDesc(AdTrack.Companion.getDESC_2());
                        showAd(activity);
                    }
                }
            }
        }

        public void showAd(Activity activity) {
            try {
                // Entries are keyed by today's shown count as a string: a count of 2 reads the
                // list under "2"; a null or empty map does nothing, an empty list is tracked as no
                // ad, otherwise the splash screen opens over this activity.
                Map adConfigListFromFile = AdClient.Companion.getAdConfigListFromFile("-1");
                if (adConfigListFromFile != null && !adConfigListFromFile.isEmpty()) {
                    List urlList = (List) adConfigListFromFile.get(SplashAdManager.INSTANCE.getDayShowedCnt() + "");
                    if (urlList == null || urlList.isEmpty()) {
                        AdTrack.Companion.setTrackDesc(AdTrack.Companion.getDESC_6());
                        AdTrack.Companion.handlerEvent("");
                    } else {
                        SplashActivity.start(activity, false);
                        activity.overridePendingTransition(R.anim.activity_fake, R.anim.activity_out_alpha_100);
                    }
                }
            } catch (Exception e) {
                // On any error the failure is tracked and the count still rises by one, so the
                // next attempt reads the next key.
                MotorLogManager.track("S_00000000000082", Pair.create("apptype", "-2"), Pair.create("code", ""), Pair.create("msg", e.getMessage()));
                SplashAdManager.INSTANCE.saveShowedCount(SplashAdManager.INSTANCE.getDayShowedCnt() + 1);
            }
        }

        /**
         * 开屏显示黑名单
         *
         * @param activity
         * @return
         */
        private static boolean isInBlackList(@NonNull Activity activity) {
            // An activity whose class name lacks the app package string is blacklisted and
            // tracked; inside the app, the index, splash, push-awake, browser-awake and
            // third-party ad screens are blacklisted.
            boolean isOwnActivity = activity.getClass().getName().contains("com.ralrarix.motorfans");
            if (!isOwnActivity) {
                MotorLogManager.track("S_00000000000141", Pair.create("methodName", "isInBlackList-line-402" + activity.getClass().getName()));
                return true;
            }

            return (activity instanceof IndexActivity)
                    || activity instanceof SplashActivity
                    || activity instanceof PushAwakeActivity
                    || activity instanceof BrowserAwakeActivity
                    || activity instanceof ThirdPartyAdActivity;
        }


        /**
         * 返回 true 的 activity 不计入前台计数
         *
         * @param activity
         * @return
         */
        private static boolean isIgnoredActivity(@NonNull Activity activity) {
            // Returns false for every activity, so none is left out of resumedCount.
            return false;
        }

        public synchronized void addAfterActivityResumeAction(@NonNull AfterActivityResumeAction action) {
            synchronized (MotorActivityLifecycleCallbacks.class) {
                // Takes the class lock that runAfterResumeActions holds, so adding cannot
                // interleave with a run; the synchronized modifier also locks this instance.
                pendingResumeActions.add(action);
            }
        }

    }
}
