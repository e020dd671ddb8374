/*
 * Fetches the app-wide configuration on an IntentService worker and spreads it into process-wide
 * holders, shared preferences and the local LitePal database. startFetchGlobalConfig queues an
 * intent, and onHandleIntent then starts four independent jobs: the global config request, a car
 * colour refresh that reads the database and then the network, a car brand download, and a push
 * token update. None of these jobs waits on another. The global config handler merges the server's
 * entrance lists with local defaults, persists them, copies the parsed config into
 * IConfigsHolder.sConfigs and then applies motor attribute settings to the spec view models.
 * Colour and brand results replace their database tables by deleting all rows before saving the
 * new ones.
 */
package com.ralrarix.motorfans.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.GsonUtil;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.message.PushDataReceiver;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.config.vh.PowerVO2;
import com.ralrarix.motorfans.modules.carbarn.config.vh.SummaryVO2;
import com.ralrarix.motorfans.modules.carbarn.config.vh.TransferVO2;
import com.ralrarix.motorfans.modules.carbarn.config.vh.WheelVO2;
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager;
import com.ralrarix.motorfans.modules.global.IConfigsHolder;
import com.ralrarix.motorfans.modules.global.api.CarColor;
import com.ralrarix.motorfans.modules.global.api.Configs;
import com.ralrarix.motorfans.modules.global.api.GlobalApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 配置文件初始化
 */
public class ConfigInitializeService extends IntentService {
    /**
     * onHandleIntent checks for this action, and intents with any other action are ignored.
     */
    private static final String ACTION_FETCH_CONFIG = "com.ralrarix.motorfans.service.action.fetchConfig";

    private static final String LOG_TAG = "ConfigInitService";

    /**
     * IntentService needs a no-argument constructor so the system can create it; the name passed
     * to super names its worker thread.
     */
    public ConfigInitializeService() {
        super(LOG_TAG);
    }

    /**
     * Builds an explicit intent with the fetch action and starts the service, which then runs
     * onHandleIntent on its worker thread. Repeated calls are queued, and each one triggers a full
     * fetch.
     */
    public static void startFetchGlobalConfig(Context context) {
        Intent intent = new Intent(context, ConfigInitializeService.class);
        intent.setAction(ACTION_FETCH_CONFIG);
        L.d(LOG_TAG, "startFetchGlobalConfig");
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a different action does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FETCH_CONFIG.equals(action)) {
                this.fetchGlobalConfig();
            }
        }
    }

    /**
     * Only starts asynchronous work and returns. The network and database callbacks finish on
     * other threads after onHandleIntent has returned, so nothing here orders the four jobs
     * relative to each other.
     */
    private void fetchGlobalConfig() {
        // The request runs on the io scheduler, but results are delivered on the main thread, so
        // the JSON parsing and preference writes in handleGlobalConfig happen there.
        GlobalApi.ApiManager.getApi().getGlobalConfig("https://api.app-config.example/forum/public/motorotherController.do?action=appWholeConfig&key=app_whole_config")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: a payload of another type throws ClassCastException
                        // here, outside the try in handleGlobalConfig.
                        handleGlobalConfig((Result<String>) o);
                    }

                    public void handleGlobalConfig(Result<String> s) {
                        try {
                            // An empty or null body returns before anything is written, so the
                            // holders and preferences keep whatever they held before.
                            if (TextUtils.isEmpty(s.value)) return;

                            Configs.Conf configs = GsonUtil.fromJson(s.value, Configs.Conf.class);

                            // Fresh default lists are built on every call, so the merge below can
                            // change and remove their entries freely.
                            List<Configs.Entrance> useMotorEntrance = IConfigsHolder.Helper.createDefaultUseMotorEntrance();
                            List<Configs.Entrance> mineEntrance = IConfigsHolder.Helper.createDefaultMineEntrance();

                            List<Configs.Entrance> tempUseMotorEntrance = new ArrayList<>();
                            List<Configs.Entrance> tempMineEntrance = new ArrayList<>();

                            // Merge rule: server entries decide the order and the display flag,
                            // while the defaults decide which types exist. For example, defaults
                            // of types 1, 2 and 3 with server entries 3 and 1 give 3 then 1 with
                            // the server's display values, followed by the untouched default 2.
                            // Null entries, server types missing from the defaults, and repeated
                            // types are dropped, because a default is removed after its first
                            // match.
                            if (configs.mineEntrances != null) {
                                for (Configs.Entrance entranceTemp : configs.mineEntrances) {
                                    if (entranceTemp == null) continue;

                                    Configs.Entrance finalTemp = null;
                                    for (Configs.Entrance entrance : mineEntrance) {
                                        if (entrance.type == entranceTemp.type) {
                                            finalTemp = entrance;
                                            finalTemp.display = entranceTemp.display;
                                            break;
                                        }
                                    }

                                    if (finalTemp != null) {
                                        // Removing the matched default keeps the addAll below from
                                        // appending it a second time.
                                        mineEntrance.remove(finalTemp);
                                        tempMineEntrance.add(finalTemp);
                                    }

                                }
                            }

                            tempMineEntrance.addAll(mineEntrance);
                            try {
                                // parseEntrance failures are swallowed, so the merged list is
                                // still persisted on the next line.
                                IConfigsHolder.Helper.parseEntrance(IConfigsHolder.entranceMapping_mine, tempMineEntrance, IConfigsHolder.userCenterMotorCertifyEntrances);
                            } catch (Exception ignored) {
                            }
                            // Stored as JSON under its own key, separately from the full response
                            // saved at the end.
                            SharePrefrenceUtil.getInstance().keep("k_g_c_minee", GsonUtil.toJson(tempMineEntrance));

                            // Applies the same merge to the use-motor entrances, using their own
                            // default list.
                            if (configs.useMotorEntrances != null) {
                                for (Configs.Entrance entranceTemp : configs.useMotorEntrances) {
                                    if (entranceTemp == null) continue;

                                    Configs.Entrance finalTemp = null;
                                    for (Configs.Entrance entrance : useMotorEntrance) {
                                        if (entrance.type == entranceTemp.type) {
                                            finalTemp = entrance;
                                            finalTemp.display = entranceTemp.display;
                                            break;
                                        }
                                    }

                                    if (finalTemp != null) {
                                        useMotorEntrance.remove(finalTemp);
                                        tempUseMotorEntrance.add(finalTemp);
                                    }
                                }
                            }

                            tempUseMotorEntrance.addAll(useMotorEntrance);
                            try {
                                IConfigsHolder.Helper.parseEntrance(IConfigsHolder.entranceMapping, tempUseMotorEntrance, IConfigsHolder.useMotorEntrances);
                            } catch (Exception ignored) {
                            }
                            SharePrefrenceUtil.getInstance().keep("k_g_c_ume", GsonUtil.toJson(tempUseMotorEntrance));

                            // Published to the shared holder only after both entrance lists are
                            // persisted. An exception anywhere earlier skips this step and the
                            // ones after it, leaving the previous holder state in place.
                            IConfigsHolder.sConfigs.copy(configs);
                            // Serializes the whole Result, not only its value string.
                            SharePrefrenceUtil.getInstance().keep("k_g_c", GsonUtil.toJson(s));
                            // Attribute settings are applied last, only after the config has been
                            // copied and saved.
                            ConfigInitializeService.this.loadMotorAttrConfig(configs.getCarAttr());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Cached colours from the database are published first, so consumers have data before the
        // network refresh replaces them.
        LitePal.findAllAsync(CarColor.class).listen(this::onCarColorsLoaded);

        fetchCarBrands();
        updatePushToken();

    }

    /**
     * Runs as the callback of the async query. The network fetch starts only after the cached
     * colours are set, so the server list overwrites them and not the other way round.
     */
    private void onCarColorsLoaded(List carColors) {
        IConfigsHolder.sCarColorConfigs.setCarColors(carColors);
        fetchCarColorConfigs();
    }

    private void fetchCarColorConfigs() {

        GlobalApi.ApiManager.getApi().getCarColorConfigs()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber() {

                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast of the success payload to a colour list.
                        handleCarColors((ArrayList<CarColor>) data);
                    }

                    public void handleCarColors(ArrayList<CarColor> carColors) {
                        // Calls the base handler first, then replaces both the in-memory holder
                        // and the database table with the server list.
                        super.onSuccess(carColors);
                        IConfigsHolder.sCarColorConfigs.setCarColors(carColors);
                        replaceCarColors(carColors);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int errCode) {
                        return true;
                    }
                });
    }

    /**
     * Saving starts inside the delete callback, so the insert cannot overlap the delete and be
     * wiped by it.
     */
    private void replaceCarColors(ArrayList<CarColor> carColors) {
        LitePal.deleteAllAsync(CarColor.class)
                .listen(i -> saveCarColorsToDb(carColors, i));
    }

    private static void saveCarColorsToDb(ArrayList carColors, int i) {
        L.d("config", "delete all color");
        // A null or empty server list leaves the colour table empty after the delete, and the
        // holder keeps that same list.
        if (carColors != null && carColors.size() > 0) {
            LitePal.saveAllAsync(carColors).listen(ConfigInitializeService::logColorSaveResult);
        }
    }

    private static void logColorSaveResult(boolean b) {
        L.d("config", "save all color success?" + b);
    }

    /**
     * The callback only hands the brands to saveCarBrands, which does the database work on io
     * threads.
     */
    private void fetchCarBrands() {
        CarportHomeApiManager.getApi().queryAllBrandsForDb()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber() {

                    @Override
                    public void onSuccess(Object data) {
                        handleCarBrands((List<CarBrand>) data);
                    }

                    public void handleCarBrands(List<CarBrand> brands) {
                        super.onSuccess(brands);
                        ConfigInitializeService.this.saveCarBrands(brands);
                    }
                });
    }

    private void saveCarBrands(List<CarBrand> brands) {
        // The list is passed through CommonUtil.nonnullList and emitted on io, so the synchronous
        // LitePal deletes and saves in writeBrands stay off the main thread.
        Observable.create(emitter -> emitNonNullList(brands, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        writeBrands((List<CarBrand>) o);
                    }

                    public void writeBrands(List<CarBrand> carBrands) {
                        // Deleting first makes the table mirror the latest response. The delete
                        // runs even for an empty list, which leaves no brands stored.
                        LitePal.deleteAll(CarBrand.class);
                        L.d("lmsg", "save all brands");
                        if (carBrands == null) return;
                        for (CarBrand carBrand : carBrands) {
                            if (carBrand == null) continue;
                            // Entries whose id equals CarBrand.AllBrand's id are never stored.
                            if (carBrand.getBrandId() == CarBrand.AllBrand.getBrandId()) continue;
                            carBrand.save();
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

    private static void emitNonNullList(List l, ObservableEmitter emitter) throws Exception {
        emitter.onNext(CommonUtil.nonnullList(l));
    }


    private void loadMotorAttrConfig(MotorAttrConfig attrs) {

        // A config without attribute data leaves the view model tables as they were.
        if (attrs == null) return;

        // Each call uses the same attrs with a different model table. The summary tables pass a
        // different third argument from the power, transfer and wheel tables, which all pass ":".
        MotorAttrConfigHelper.loadConfig(attrs, SummaryVO2.models1, "");
        MotorAttrConfigHelper.loadConfig(attrs, SummaryVO2.models2, "");

        MotorAttrConfigHelper.loadConfig(attrs, PowerVO2.models1, ":");
        MotorAttrConfigHelper.loadConfig(attrs, PowerVO2.models2, ":");
        MotorAttrConfigHelper.loadConfig(attrs, PowerVO2.models3, ":");

        MotorAttrConfigHelper.loadConfig(attrs, TransferVO2.models1, ":");
        MotorAttrConfigHelper.loadConfig(attrs, TransferVO2.models2, ":");

        MotorAttrConfigHelper.loadConfig(attrs, WheelVO2.models1, ":");
    }

    private void updatePushToken() {
        PushDataReceiver.Companion.updatePushToken("");
    }

}
