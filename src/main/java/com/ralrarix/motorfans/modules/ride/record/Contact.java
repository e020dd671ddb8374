package com.ralrarix.motorfans.modules.ride.record;

import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.ride.record.bean.NetTraceRecord;
import com.zenderen.android.mvp.ICommonView;

import java.util.List;

/**
 * The riding records page (TracesActivity): the rider's totals, the rides still kept on the phone and
 * the rides on the server, a page at a time; either kind can be deleted.
 */
public interface Contact {

    interface View extends ICommonView {
        void setUserTraceInfo(RidingDetailEntity entity);

        void setLocalTraces(List<RideData> data);

        /** The first page of the server's rides. */
        void setNetTraces(List<NetTraceRecord> records);

        /** A later page of the server's rides (page: the page asked for). */
        void appendNetTraces(int page, List<NetTraceRecord> records);

        void onLoadMoreError(OnRetryClickListener clickListener);

        void removeLocalTrace(RideData data);

        void removeNetTrace(int traceId);
    }

    interface Presenter {
        void fetchUserTraceInfo(int userId, OnRetryClickListener retryListener);

        void fetchAllLocalTrace(int userId);

        void fetchNetTrace(int userId, int page, OnRetryClickListener retryListener);

        void deleteLocalTrace(RideData data, int userId);

        void deleteNetTrace(int traceId, int userId);

        void onDestroy();
    }

    /** A tap on a ride of the server. */
    interface NetItemInteract {
        void onNetTraceClick(NetTraceRecordVO vo);
    }

    /** A tap on a ride kept on the phone. */
    interface LocalItemInteract {
        void onLocalTraceClick(RideData data);
    }
}
