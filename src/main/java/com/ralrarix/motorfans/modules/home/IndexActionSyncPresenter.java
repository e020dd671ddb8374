/*
 * Keeps list items in step with follow and like actions posted on the default EventBus, so the
 * list reflects them without a reload. The constructor stores the data set and registers at once,
 * and onDestory must be called later to unregister. Until then the bus keeps this presenter and
 * its data set reachable. Follow events update matching moment authors and the authors of modules
 * inside collection items. Like events update matching moments' praise state. Both handlers run on
 * the main thread and call notifyChanged once after scanning every item.
 */
package com.ralrarix.motorfans.modules.home;

import android.text.TextUtils;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.event.PraisePostEvent;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.modules.home.bean.ModuleEntity;
import com.ralrarix.motorfans.modules.home.vo.IndexCollectionVoImpl;
import com.ralrarix.motorfans.modules.moment.voImpl.MomentWholeVo;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class IndexActionSyncPresenter<T extends DataSet> implements IActionSync {
    public static final String TAG = "IndexActionSyncPresenter";
    T dataSet;

    public IndexActionSyncPresenter(T dataSet) {
        this.dataSet = dataSet;
        // Registration starts here, so onCreate must not be called again. EventBus throws if a
        // subscriber is registered twice.
        onCreate();
    }

    /**
     * 关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowPeopleEvent(FollowPeopleEvent event) {
        L.d(TAG,"---收到关注eventbus---" + event.toString());
        // The two branches run the same scan. They differ only in the concrete class that provides
        // getDataByIndex. Any other DataSet type skips the scan but is still notified below.
        if (dataSet instanceof PandoraWrapperRvDataSet) {
            for (int i = 0; i < dataSet.getCount(); i++) {
                DataSet.D data = ((PandoraWrapperRvDataSet) dataSet).getDataByIndex(i);
                if (data == null) continue;

                //动態
                if (data instanceof MomentWholeVo) {
                    if (((MomentWholeVo) data).getUserVo().autherid == event.getAuthorId()) {
                        ((MomentWholeVo) data).updateFollow(event.getFollowType());
                        // Once a moment is updated, the collection check for this item is skipped.
                        continue;
                    }
                }

                if (data instanceof IndexCollectionVoImpl) {
                    List<ModuleEntity> moduleList = ((IndexCollectionVoImpl) data).getModuleList();
                    if (!Check.isListNullOrEmpty(moduleList)) {
                        for (ModuleEntity item : moduleList) {
                            // Every module whose author matches is updated, not just the first
                            // one. Null modules and modules without an author are skipped.
                            if (item != null && item.getAuthor() != null
                                    && item.getAuthor().autherid == event.getAuthorId()) {
                                // Writes the field directly; moments instead go through
                                // updateFollow.
                                item.getAuthor().followType = event.getFollowType();
                            }
                        }
                    }
                }

            }
        } else if (dataSet instanceof PandoraRealRvDataSet) {
            for (int i = 0; i < dataSet.getCount(); i++) {
                DataSet.D data = ((PandoraRealRvDataSet) dataSet).getDataByIndex(i);
                if (data == null) continue;

                //動態
                if (data instanceof MomentWholeVo) {
                    if (((MomentWholeVo) data).getUserVo().autherid == event.getAuthorId()) {
                        ((MomentWholeVo) data).updateFollow(event.getFollowType());
                        continue;
                    }
                }

                if (data instanceof IndexCollectionVoImpl) {
                    List<ModuleEntity> moduleList = ((IndexCollectionVoImpl) data).getModuleList();
                    if (!Check.isListNullOrEmpty(moduleList)) {
                        for (ModuleEntity item : moduleList) {
                            if (item != null && item.getAuthor() != null
                                    && item.getAuthor().autherid == event.getAuthorId()) {
                                item.getAuthor().followType = event.getFollowType();
                            }
                        }
                    }
                }

            }
        }

        // Runs even if nothing matched, giving exactly one refresh per event.
        dataSet.notifyChanged();
    }

    /**
     * 点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMotionLikeEvent(PraisePostEvent event) {
        L.d(TAG,"---收到点赞eventbus---" + event.toString());
        for (int i = 0; i < dataSet.getCount(); i++) {
            // Reads through the DataSet interface, so this handler needs no branching on the
            // concrete type.
            DataSet.D data = dataSet.getItem(i);

            if (data instanceof MomentWholeVo) {

                // The numeric detailId is turned into text to compare with the moment's string id;
                // for example, detailId 42 matches id "42". There is no break, so every matching
                // moment is updated.
                if (TextUtils.equals(((MomentWholeVo) data).getId(),String.valueOf(event.detailId))) {
                    ((MomentWholeVo) data).updatePraise(event.praiseState);
                }
            }

        }

        dataSet.notifyChanged();
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestory() {
        // Must be paired with the constructor's registration. Without it, events keep reaching a
        // list that is no longer shown.
        EventBus.getDefault().unregister(this);
    }

}
