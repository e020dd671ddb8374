/*
 * Downloads the advertising configuration on an IntentService worker and spreads it across local
 * state. The response's client pages go to AdConfigDaoImpl. Its external ad settings initialize
 * both ad injectors and replace the stored AdPointEntity rows. Its banner list is synchronized
 * with the stored AdEntity rows by realId, with each banner image downloaded along the way. A null
 * configuration is passed on as null to every step, which clears the stored ad points and banners.
 */
package com.ralrarix.motorfans.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.google.gson.Gson;
import com.ralrarix.motorfans.ad.bean.AdPointEntity;
import com.ralrarix.motorfans.ad.bean.ExternalAdvers;
import com.ralrarix.motorfans.ad.mob.MobAdInjector;
import com.ralrarix.motorfans.ad.mtg.MtgAdInjector;
import com.ralrarix.motorfans.business.ad.AdConfigDaoImpl;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.AdEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.splash.api.MotorSplashApiManager;
import com.ralrarix.motorfans.modules.splash.entity.AdConfigEntity;
import com.ralrarix.motorfans.util.Check;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class FetchAdService extends IntentService {
    private static final String ACTION_FETCH_AD = "com.ralrarix.motorfans.service.action.fetchAd";

    private static final String LOG_TAG = "FetchAdService";

    public FetchAdService() {
        super(LOG_TAG);
    }

    /**
     * Starts the service with the fetch action, and each call queues another full fetch.
     */
    public static void startFetchAdvertisement(Context context) {
        Intent intent = new Intent(context, FetchAdService.class);
        intent.setAction(ACTION_FETCH_AD);
        L.d(LOG_TAG, "startFetchAdvertisement");
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents that are null or carry another action are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FETCH_AD.equals(action)) {
                this.fetchAdConfig();
            }
        }
    }

    private void fetchAdConfig() {


        MotorSplashApiManager.getApi().getAdConfig()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribe(new CommonRetrofitSubscriber() {

                    @Override
                    public void onSuccess(Object data) {
                        handleAdConfig((AdConfigEntity) data);
                    }

                    public void handleAdConfig(AdConfigEntity config) {
                        // Also runs for a null config, receiving null instead of the client pages.
                        new AdConfigDaoImpl().updateAll(config == null ? null : config.clientPages);
                        if (config == null) {
                            initAdSdksAndSave(null);
                            FetchAdService.this.saveAds(null);
                        } else {
                            initAdSdksAndSave(config.externalAdvers);
                            FetchAdService.this.saveAds(config.bannerList);
                        }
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
     * Each step has its own try, so a failing injector or database call does not stop the rest.
     * Old AdPointEntity rows are deleted before the new ones are saved, so only the latest set
     * remains.
     */
    private void initAdSdksAndSave(ExternalAdvers externalAdver) {
        L.e(LOG_TAG, "ad:" + new Gson().toJson(externalAdver));
        try {
            MtgAdInjector.init(externalAdver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MobAdInjector.init(externalAdver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LitePal.deleteAll(AdPointEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("lmsg", e.getMessage());
        }
        try {
            ExternalAdvers.saveAllToDb(externalAdver);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("lmsg", e.getMessage());
        }
    }

    /**
     * Syncs by realId. For example, with stored ids 1 and 2 and remote ids 1 and 3: stored 1 takes
     * remote 1's main attributes, is updated, and both are removed from their lists; stored 2
     * finds no match and is deleted; remote 3 is left over and saved as a new row. realAdList is
     * changed in place, so the caller's list loses its matched entries. If the remote list repeats
     * an id, only the first copy is matched and the second is saved as a new row.
     */
    private void saveAds(List<AdEntity> realAdList) {
        List<AdEntity> tmpAdList = LitePal.findAll(AdEntity.class);
        // With a null or empty remote list, any stored banners are deleted and nothing is
        // downloaded.
        if (Check.isListNullOrEmpty(realAdList)) {
            if (!Check.isListNullOrEmpty(tmpAdList)) {
                //有已存在的bannerList而远程拉取到的为空则清空
                LitePal.deleteAll(AdEntity.class);
            }
        } else {
            //下载图片
            downloadAdImages(realAdList);
            if (Check.isListNullOrEmpty(tmpAdList)) {
                LitePal.saveAll(realAdList);
            } else {
                //两个集合都有内容
                for (int i = 0; i < tmpAdList.size(); i++) {
                    // Once every remote entry is matched, the remaining stored rows are deleted
                    // directly. Stepping i back after a removal keeps the index on the element
                    // that slid into its place.
                    if (realAdList.size() < 1) {
                        tmpAdList.remove(i).delete();
                        i--;
                        continue;
                    }
                    for (int j = 0; j < realAdList.size(); j++) {
                        AdEntity tmpAd = tmpAdList.get(i);
                        AdEntity newAd = realAdList.get(j);
                        // Each stored row takes at most one remote entry. j is not stepped back
                        // after the removal because the loop breaks right away.
                        if (tmpAd.realId == newAd.realId) {
                            tmpAd.copyEntityWithSameIdForMainAttr(newAd);
                            realAdList.remove(j);
                            // Updates by the row's own LitePal id, so the existing record is
                            // overwritten and no duplicate is inserted.
                            tmpAd.update(tmpAd.getSelfLitePalId());
                            tmpAdList.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                //如果已存在的bannerList中还有ID没有匹配的则删除
                if (!Check.isListNullOrEmpty(tmpAdList)) {
                    for (AdEntity adEntity : tmpAdList) {
                        adEntity.delete();
                    }
                }
                //如果realAdList不为空（上面过程会改变realAdList的值），则添加到数据库中
                if (!Check.isListNullOrEmpty(realAdList)) {
                    LitePal.saveAll(realAdList);
                }
            }
        }
    }

    /**
     * Runs for every remote entry before the database sync, saving into the AdImage folder under
     * the app's files directory and passing the pic field as it is.
     */
    private void downloadAdImages(List<AdEntity> actualAdList) {
        for (int i = 0; i < actualAdList.size(); i++) {
            String downPath = getApplication().getFilesDir().getPath() + "/AdImage";
            File saveDir = new File(downPath);
            ImageLoader.Factory.with(getApplication()).download(getApplication(), saveDir, actualAdList.get(i).pic, null);
        }
    }
}
