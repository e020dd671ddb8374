/*
 * Presenter for the topic tab. It shows LabelGroupImpl rows through LabelGroupVH2; a click logs
 * the item and opens the short-topic detail for it. Pages come from the label group endpoint,
 * using the base class's page, limit, id and type parameters. Refresh results replace the list and
 * load-more results are appended through the base class's handlers.
 */
package com.ralrarix.motorfans.home.mvp;

import android.util.Pair;

import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.home.api.LabelApiManager;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.home.vovh.LabelGroupImpl;
import com.ralrarix.motorfans.home.vovh.LabelGroupVH2;
import com.ralrarix.motorfans.home.vovh.LabelGroupVO2;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LabelGroupPresenter extends LabelFragmentPresenter {

    public LabelGroupPresenter(ILabelFragmentView view, LabelEntity entity) {
        super(view,entity);
    }

    @Override
    void registerItemViews() {
        //register pandora vh-vo
        dataSet.registerDVRelation(LabelGroupImpl.class,
                new LabelGroupVH2.Creator(new LabelGroupVH2.ItemInteract() {
                    @Override
                    public void onItemClick(LabelGroupVO2 data) {
                        // Logs the clicked topic's id along with a fixed type tag.
                        MotorLogManager.track("A_BQ0206000963",Pair.create("id",String.valueOf(data.getServerId())),
                                Pair.create("type","话题"));
                        // The view may have detached before the click, in which case nothing
                        // opens.
                        if(view!= null){
                            ShortTopicDetailActivity.Companion.newInstance(view.getAttachedActivity(),
                                    String.valueOf(data.getServerId()), data.getShortType());
                        }
                    }
                }));
    }

    @Override
    Disposable createRefreshCall() {
        return LabelApiManager.getApi().getLabelGroup(getRefreshParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new RefreshSubscriber<List<LabelGroupImpl>>() {
                    @Override
                    public void onSuccess(List<LabelGroupImpl> data) {
                        // The typed list is copied into a raw ArrayList so it fits the Collection
                        // of DataSet.Data that onRefreshData takes.
                        onRefreshData(new ArrayList(data));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }

    @Override
    Disposable createLoadCall() {
        // getLoadParams uses the current page, which onLoadMoreData advances after each full page.
        return LabelApiManager.getApi().getLabelGroup(getLoadParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new LoadSubscriber<List<LabelGroupImpl>>() {
                    @Override
                    public void onSuccess(List<LabelGroupImpl> data) {
                        onLoadMoreData(new ArrayList(data));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }

}
