/*
 * Drives a label detail screen. It fetches the label's detail, then fires the first-page requests
 * for articles, groups and motors for that label at the same time, and once all three have
 * finished it tells the view which tabs have data. The label field is shared by every step:
 * loadDetail sets it, buildListParams reads its server id and type, and the share and follow
 * actions read it and update its favourite flag. loadCount counts finished list requests,
 * successful or not, and tryInitFragments acts only after the third. Follow actions pick an
 * endpoint by follow model and report to the view 0 when the flag becomes 1 and 2 when it becomes
 * 0.
 */
package com.ralrarix.motorfans.home.mvp;

import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.ArrayMap;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.ui.StateView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.BuryPointFactory;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.utils.ConstantUtil;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.home.api.LabelApiManager;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.home.vovh.LabelGroupImpl;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.http.ZoneCheckRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContext;

public class LabelPresenter extends BasePresenter<LabelContract.IView> {

    /**
     * Number of list requests (articles, groups, motors) that have finished, successfully or not.
     * loadAllData resets it to 0 and tryInitFragments compares it against 2.
     */
    private int loadCount;
    /**
     * Current label, replaced by the server copy once the detail loads. The list, share and follow
     * code read it and assume it is set.
     */
    private LabelEntity label;
    /**
     * First-page rows per tab. Each stays null until its request succeeds and keeps its previous
     * value if a later request for it fails.
     */
    private List<DataSet.Data> articleData;
    private List<DataSet.Data> groupData;
    private List<DataSet.Data> motorData;

    /**
     * Maps the share dialog's transfer key to its own bury point and defers every other key to the
     * default mapping. It contributes no extra context pairs.
     */
    private BuryPointContext buryPointContext = new BuryPointContext() {
        @Override
        protected Set<BuryPoint> transferByKey(String key) {
            if ("MoreDialog_transfer_share".equals(key)) {
                //分享
                return Collections.singleton(BuryPointFactory.normal("A_BQ0206000959"));
            }
            return super.transferByKey(key);
        }

        @Override
        public List<Pair<String, String>> createContextData(String currentId) {
            return null;
        }
    };

    public LabelPresenter(LabelContract.IView labelIView) {
        super(labelIView);
        // The page-view event is logged once per presenter instance, at construction.
        MotorLogManager.track("P_BQ0206");

    }

    /**
     * Full load: replaces the label, shows the loading view and, on success, goes on to fetch all
     * three lists.
     */
    public void prepare(int id, int type) {
        loadDetail(id, type, true);
    }


    //请求详情接口，不显示loading
    public void updateDetail(int id, int type){
        // Keeps the current label while the request runs and does not reload the lists. Failures
        // show nothing beyond the base subscriber's handling.
        loadDetail(id, type, false);
    }

    private void loadAllData() {
        // The counter is reset before the three requests are fired, so tryInitFragments waits for
        // all three new results. The requests run concurrently and may finish in any order.
        loadCount = 0;
        loadArticles();
        loadGroups();
        loadMotors();
    }

    private void loadDetail(int id, int type, boolean showLoading) {
        if (view == null) return;
        // A silent refresh keeps the existing label so one is always present during the request. A
        // new entity is made only for a full load or when none exists yet.
        if (showLoading || label == null) label = new LabelEntity(id, type);
        if (showLoading) view.showLoadingView();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("type", String.valueOf(type));
        // userId is sent only for a logged-in user, meaning a positive uid. Otherwise the server
        // receives only id and type.
        if (IUserInfoHolder.userInfo.getUid() > 0) {
            map.put("userId", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        }

        addDisposable(LabelApiManager.getApi().getLabelDetail(map)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onDetailLoaded((LabelEntity) o);
                    }

                    public void onDetailLoaded(LabelEntity data) {

                        // A null body is routed through onFailure with code -1, so a full load
                        // shows the retry view instead of going on to the lists.
                        if (data == null) {
                            onFailure(new RetrofitException(-1, "获取数据为空"));
                            return;
                        }

                        // The label is replaced only while the view is attached. The lists are
                        // fetched only on a full load, so updateDetail refreshes the header alone.
                        if (LabelPresenter.this.view != null) {
                            label = data;
                            LabelPresenter.this.view.setDetail(label);
                            if (showLoading) {
                                loadAllData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);

                        // Silent refreshes end here after the base handling. Only a full load
                        // shows an error view, and its retry repeats the same id, type and mode.
                        if (view == null || !showLoading) return;
                        view.showErrorView(e.msg, new StateView.OnRetryClickListener() {
                            @Override
                            public void onRetryClick() {
                                loadDetail(id, type, showLoading);
                            }
                        });
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int businessCode) {
                        return true;
                    }
                }));
    }

    /**
     * Returns the cached first page for a tab, which is null if that request never succeeded. Any
     * unknown tab falls back to the article list.
     */
    public List<DataSet.Data> getFirstPageData(int initTab) {
        switch (initTab) {
            case LabelFragmentPresenter.TYPE_ARTICLE:
                return articleData;
            case LabelFragmentPresenter.TYPE_MOTOR:
                return motorData;
            case LabelFragmentPresenter.TYPE_GROUP:
                return groupData;
        }
        return articleData;
    }

    private void onPartLoaded() {
        // Each of the three list subscribers calls this from both its success and failure paths,
        // so the third call means all three have finished.
        loadCount++;
        tryInitFragments();
    }

    private void tryInitFragments() {
        // loadCount > 2 means the third result is in. Tabs are offered in the order article,
        // group, motor, and a list that is null or empty is left out. For example, 20 articles, a
        // failed group request and an empty motor list give just [TYPE_ARTICLE].
        if (loadCount > 2) {
            List<Integer> availableList = new ArrayList<>();
            if (!Check.isListNullOrEmpty(articleData)) availableList.add(LabelFragmentPresenter.TYPE_ARTICLE);
            if (!Check.isListNullOrEmpty(groupData)) availableList.add(LabelFragmentPresenter.TYPE_GROUP);
            if (!Check.isListNullOrEmpty(motorData)) availableList.add(LabelFragmentPresenter.TYPE_MOTOR);

            // When no tab has data, the error view's retry re-runs only the three list requests
            // with the label already loaded; it does not fetch the detail again.
            if (Check.isListNullOrEmpty(availableList)) {
                if (view != null)
                    view.showErrorView("无法获取数据", new StateView.OnRetryClickListener() {
                        @Override
                        public void onRetryClick() {
                            loadAllData();
                        }
                    });
            } else {
                if (view != null) {
                    view.initFragment(label, availableList);
                    view.dismissStateView();
                }
            }
        }
    }

    /**
     * Shared first-page query: page 1, 20 items, keyed by the label's server id and type. The
     * label must be non-null, which holds because loadAllData only runs after the detail has set
     * it.
     */
    private ArrayMap<String, String> buildListParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("page", "1");
        params.put("limit", String.valueOf(20));
        params.put("id", String.valueOf(label.getServerId()));
        params.put("type", String.valueOf(label.getType()));

        return params;
    }

    private void loadGroups() {
        addDisposable(
                LabelApiManager.getApi().getLabelGroup(buildListParams())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onGroupsLoaded((List<LabelGroupImpl>) o);
                            }

                            public void onGroupsLoaded(List<LabelGroupImpl> data) {
                                // Each success builds a new list, so a list returned earlier by
                                // getFirstPageData is replaced rather than changed in place.
                                groupData = new ArrayList<>();
                                groupData.addAll(data);
                                onPartLoaded();
                            }

                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                                onPartLoaded();
                            }

                            @Override
                            protected boolean needInterceptFailureMsg(int businessCode) {
                                return true;
                            }
                        })
        );
    }

    private void loadArticles() {
        ArrayMap<String, String> params = buildListParams();
        // Articles also send sortType 2 on top of the shared parameters.
        params.put("sortType", "2");
        addDisposable(
                LabelApiManager.getApi().getLabelArticle(params)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onArticlesLoaded((List<IndexItemEntity>) o);
                            }

                            public void onArticlesLoaded(List<IndexItemEntity> data) {
                                articleData = new ArrayList<>();
                                articleData.addAll(data);
                                onPartLoaded();
                            }

                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                                onPartLoaded();
                            }

                            @Override
                            protected boolean needInterceptFailureMsg(int businessCode) {
                                return true;
                            }
                        })
        );
    }

    private void loadMotors() {
        ArrayMap<String, String> params = buildListParams();
        // The motor endpoint also takes rows=20, the same page size LabelMotorPresenter uses for
        // its later pages.
        params.put("rows", String.valueOf(20));
        addDisposable(
                LabelApiManager.getApi().getLabelMotor(params)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onMotorsLoaded((List<MotorInfoVoImpl>) o);
                            }

                            public void onMotorsLoaded(List<MotorInfoVoImpl> data) {
                                motorData = new ArrayList<>();
                                motorData.addAll(data);
                                onPartLoaded();
                            }

                            @Override
                            public void onFailure(RetrofitException e) {
                                super.onFailure(e);
                                onPartLoaded();
                            }

                            @Override
                            protected boolean needInterceptFailureMsg(int businessCode) {
                                return true;
                            }
                        })
        );
    }

    /**
     * The share dialog is given buryPointContext, so a share made from it is logged under the
     * label's share point.
     */
    public void onShareClick() {
        if (view == null) return;

        More.ShareConfig config = buildShareConfig();

        More.of(config, buryPointContext).show(view.getAttachActivity());
    }

    private More.ShareConfig buildShareConfig() {
        // Stays null when there is no label or no view.
        More.ShareConfig config = null;
        if (label != null && view != null) {
            // The label image is used as the share logo only when it is non-empty and starts with
            // http; otherwise the app's default share logo is used. The link embeds the server id
            // and type, so id 12 and type 3 give .../label-detail/12?relatedType=3.
            String logo = ((!TextUtils.isEmpty(label.getImage())) && label.getImage().startsWith("http")) ? label.getImage() : ConstantUtil.SHARE_LOGO_URL;
            String shareDesc = view.getAttachActivity().getString(R.string.hm_label_detail_share_desc);

            config = new More.ShareConfig(
                    label.getName(),
                    shareDesc,
                    logo,
                    String.format("https://wap.label-share.example/label-detail/%1$s?relatedType=%2$s", label.getServerId(), label.getType()),
                    "tag_detail",
                    label.getServerId()
            );
        }
        return config;
    }

    /**
     * followModel 0 toggles a label favourite, 1 a car follow and 2 a brand follow. The direction
     * comes from the label's current isFav, where 0 means add. Any other model does nothing, and
     * label must already be set.
     */
    public void actionFollow(int serverId, int followModel) {

        switch (followModel) {
            case 0:
                if (label.getIsFav() == 0) {
                    addLabelFavorite2(1, serverId);
                } else {
                    addLabelFavorite2(0, serverId);
                }
                break;
            case 1:
//                car
                if (label.getIsFav() == 0) {//添加车收藏
                    addCarFollow(serverId);
                } else {//取消车收藏
                    removeCarFollow(serverId);
                }
                break;
            case 2:
//                brand
                if (label.getIsFav() == 0) {
                    addBrandFollow(serverId);
                } else {
                    removeBrandFollow(serverId);
                }
                break;
        }
    }

    /**
     * fav is 1 to add and 0 to remove. On success the local flag is set to match, and the view
     * gets 0 after an add and 2 after a remove, the same codes the car and brand calls use.
     */
    private void addLabelFavorite2(final int fav, int serverId) {
        addDisposable(LabelApiManager.getApi().addLabelFavorite(
                fav, IUserInfoHolder.userInfo.getUid(), "tag_detail", serverId
        ).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new ZoneCheckRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onFollowSuccess((Void) o);
                    }

                    public void onFollowSuccess(Void data) {
                        if (view == null) return;
                        label.setIsFav(fav == 1 ? 1 : 0);
                        view.displayFollowStatue(fav == 1 ? 0 : 2);
                    }
                })
        );
    }

    /**
     * Adds a car follow; on success isFav becomes 1 and the view gets status 0.
     */
    private void addCarFollow(int carId) {
        addDisposable(
                LabelApiManager.getApi().addCarFavorite(String.valueOf(carId), IUserInfoHolder.userInfo.getUid())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onFollowSuccess((Void) o);
                            }

                            public void onFollowSuccess(Void data) {
                                // Base success handling runs before the attached-view check, so it
                                // happens even after the view is gone. The local flag and follow
                                // display change only while the view is attached.
                                super.onSuccess(data);
                                if (view == null) return;
                                label.setIsFav(1);
                                view.displayFollowStatue(0);
                            }

                        })
        );
    }

    /**
     * Removes a car follow; on success isFav becomes 0 and the view gets status 2.
     */
    private void removeCarFollow(int carId) {
        addDisposable(
                LabelApiManager.getApi().removeCarFavorite(String.valueOf(carId), IUserInfoHolder.userInfo.getUid())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onFollowSuccess((Void) o);
                            }

                            public void onFollowSuccess(Void data) {
                                super.onSuccess(data);
                                if (view == null) return;
                                label.setIsFav(0);
                                view.displayFollowStatue(2);
                            }
                        })
        );
    }

    /**
     * Brand follow sends the brand_detail source tag, whereas the label favourite sends
     * tag_detail.
     */
    private void addBrandFollow(int serverId) {
        addDisposable(
                LabelApiManager.getApi().addBrandFavorite(serverId, IUserInfoHolder.userInfo.getUid(), "brand_detail")
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onFollowSuccess((Void) o);
                            }

                            public void onFollowSuccess(Void data) {
                                super.onSuccess(data);
                                if (view == null) return;
                                label.setIsFav(1);
                                view.displayFollowStatue(0);
                            }
                        })
        );
    }

    /**
     * Removes the brand follow; on success isFav becomes 0 and the view gets status 2, as in
     * removeCarFollow.
     */
    private void removeBrandFollow(int serverId) {
        addDisposable(
                LabelApiManager.getApi().removeBrandFavorite(serverId, IUserInfoHolder.userInfo.getUid())
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                onFollowSuccess((Void) o);
                            }

                            public void onFollowSuccess(Void data) {
                                super.onSuccess(data);
                                if (view == null) return;
                                label.setIsFav(0);
                                view.displayFollowStatue(2);
                            }
                        })
        );
    }

}
