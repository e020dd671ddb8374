package com.ralrarix.motorfans.modules.carbarn.activity;

import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;
import com.zenderen.android.http.RetrofitException;

import java.util.List;

/** A dealer's list of activities (BaseAgencyActivityPresenter) and the view it fills. */
public interface AgencyActivityContract {

    interface IView {
        /** The activities of the page (1 for the first); an empty list ends the paging. */
        void showActivities(int page, List<AgencyActivityVO2Impl> list);

        /** The page could not be loaded. */
        void showActivitiesFailed(int page, RetrofitException e);
    }
}
