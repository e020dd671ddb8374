/*
 * Builds the adapter data for a model's index page from six Pandora sub-sets held in one wrapper,
 * one per section. Setters fill one section each inside a start/end transaction; some replace the
 * section's content and some append to it. The sync methods walk only the feed section and push
 * follow, collect and praise changes into its moment items.
 */
package com.ralrarix.motorfans.cars.fragment;

import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.cars.vo.MotorMomentSectionVoImpl;
import com.ralrarix.motorfans.cars.vo.MotorRecommendVoImpl;
import com.ralrarix.motorfans.cars.vovh.MotorCertifyAuthorVO2;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;
import com.ralrarix.motorfans.entity.car.CarModelListCollectionEntity;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVO2;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.util.Check;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class MotorIndexDataSet extends PandoraWrapperRvDataSet<DataSet.Data> {
    /*车型配置*/
    private RealDataSet<DataSet.Data> carModelListSet = Pandora.real();
    /*车友在看*/
    private RealDataSet<DataSet.Data> recommendSet = Pandora.real();
    /*达人带你发现车的卖点*/
    private RealDataSet<DataSet.Data> certifyAuthorSet = Pandora.real();
    /*车友在分享*/
    private RealDataSet<DataSet.Data> momentSectionSet = Pandora.real();
    /*feed*/
    private RealDataSet<DataSet.Data> feedSet = Pandora.real();
    /*empty comment*/
    private RealDataSet<DataSet.Data> emptyCommentSet = Pandora.real();

    /**
     * The order of these addSub calls fixes the order of the sections in the combined data set.
     */
    MotorIndexDataSet() {
        super(Pandora.wrapper());
        addSub(carModelListSet);
        addSub(recommendSet);
        addSub(certifyAuthorSet);
        addSub(momentSectionSet);
        addSub(feedSet);
        addSub(emptyCommentSet);
    }

    void setCarModelList(CarModelListCollectionEntity entity) {
        carModelListSet.startTransaction();
        // The cast lets singletonList be typed as a list of DataSet.Data.
        carModelListSet.setData(Collections.singletonList((DataSet.Data) entity));
        carModelListSet.endTransaction();
    }


    /**
     * 车友在分享
     */
    void addMomentSection() {
        // Uses add, so each call appends another empty moment item next to any already there.
        momentSectionSet.startTransaction();
        momentSectionSet.add(new MotorMomentSectionVoImpl());
        momentSectionSet.endTransaction();
    }

    /**
     * 车友在分享内容
     *
     * @param entity 数据
     */
    void setRelatedZoneMoment(MotorRelatedZoneEntity entity) {
        momentSectionSet.startTransaction();
        // Clearing first means a null entity leaves the section empty rather than keeping an older
        // topic.
        momentSectionSet.clearAllData();

        if (entity != null) {
            MotorMomentSectionVoImpl impl = new MotorMomentSectionVoImpl();
            // Appending an empty string turns the id into its string form, e.g. 42 becomes "42".
            impl.setShortTopicId(entity.getId() + "");
            impl.setHintInfo(entity.createInfo());
            impl.setTopicName(entity.getName());
            momentSectionSet.setData(Arrays.asList(impl));
        }

        momentSectionSet.endTransaction();
        // Of the setters here, only this one calls notifyChanged after its transaction.
        notifyChanged();
    }

    void setRecommendCarList(List<MotorDetailRecommendCar> carList) {
        recommendSet.startTransaction();
        // The whole car list goes into one item, so the section has a single entry even when
        // carList is empty.
        MotorRecommendVoImpl vo = new MotorRecommendVoImpl();
        vo.setCarList(carList);
        recommendSet.setData(Collections.singletonList((DataSet.Data) vo));
        recommendSet.endTransaction();
    }

    void setCertifyAuthors(List<AuthorEntityStyle1> list) {
        certifyAuthorSet.startTransaction();
        // add does not clear, so calling this again appends a second author item.
        certifyAuthorSet.add(new MotorCertifyAuthorVO2.Impl(list));
        certifyAuthorSet.endTransaction();
    }

    void appendFeeds(List<DataSet.Data> data) {
        // Null or empty input returns before any transaction; otherwise new items are appended
        // after earlier ones.
        if (Check.isListNullOrEmpty(data)) return;
        feedSet.startTransaction();
        feedSet.addAll(data);
        feedSet.endTransaction();
    }

    void setEmptyComment(String info) {
        emptyCommentSet.startTransaction();
        // Clearing before add keeps the section at one hint item however often this runs.
        emptyCommentSet.clearAllData();
        emptyCommentSet.add(new EmptyCommentVO2(info));
        emptyCommentSet.endTransaction();
    }

    public void syncUserFollowState(int uid, int isFollow) {
        try {
            // Forwards uid and isFollow to each BaseFeedMomentVO2 in the feed; other item types
            // are skipped.
            for (DataSet.Data d : feedSet) {
                if (d instanceof BaseFeedMomentVO2) {
                    // The inner catch logs the error and moves on, so one failing item does not
                    // stop the rest from syncing; the outer catch covers the iteration itself.
                    try {
                        ((BaseFeedMomentVO2) d).syncUserFollowState(uid, isFollow);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same walk as syncUserFollowState, passing momentId and collectCnt to syncMomentCollectState.
     */
    public void syncCollectState(int momentId, int collectCnt) {
        try {
            for (DataSet.Data d : feedSet) {
                if (d instanceof BaseFeedMomentVO2) {
                    try {
                        ((BaseFeedMomentVO2) d).syncMomentCollectState(momentId, collectCnt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same walk, passing momentId and praiseCount to syncEssayPraise.
     */
    public void syncEssayPraise(int momentId, int praiseCount) {
        try {
            for (DataSet.Data d : feedSet) {
                if (d instanceof BaseFeedMomentVO2) {
                    try {
                        ((BaseFeedMomentVO2) d).syncEssayPraise(momentId, praiseCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the hint section that setEmptyComment fills.
     */
    public void removeMomentEmptyStateData() {
        emptyCommentSet.startTransaction();
        emptyCommentSet.clearAllData();
        emptyCommentSet.endTransaction();
    }
}
