package com.ralrarix.motorfans.map.mvp;

import android.graphics.Point;

import com.zenderen.android.mvp.ICommonView;

/**
 * The map of riders nearby (MapSearchPeopleActivity) and its MapSearchPeoplePresenter.
 */
public interface MapSearchPeopleContract {
    interface View extends ICommonView {
        /** The login token is no longer valid. */
        void onTokenInvalid();

        /** The user's own place was removed from the map of riders. */
        void onClearLocation();

        /** Size of the map view in pixels. */
        Point getMapSize();

        /** Shows the searching animation. */
        void showSearchLoadingView();

        /** Stops the searching animation and shows the result text. */
        void hideSearchLoadingView(String tipText);

        void setSearchEnd();

        /** Offers a wider search that finds num more riders. */
        void setSearchRangeText(int num);

        void showCurrentTotalCount(int num);

        void openList();

        /** Shows the guide to grant the location permission. */
        void showGuide();
    }

    interface Present {
        /** Removes the user's own place from the map of riders on the server. */
        void clearLocation();
    }
}
