/*
 * View contract for the map agency screen: it sets the search range text, shows a guide image,
 * opens the list, reports the total count, gives the map size as a Point and shows or ends the
 * searching state.
 */
package com.ralrarix.motorfans.map.mvp;

import android.graphics.Point;

import androidx.annotation.DrawableRes;

import com.zenderen.android.mvp.ICommonView;

public interface MapAgencyContract {

    interface IView extends ICommonView{

        void setSearchRangeText(int range);

        void showGuide(@DrawableRes int drawable);

        void openList();

        void showCurrentTotalCount(int count);

        Point getMapSize();

        /**
         * 显示searching view.
         */
        void showSearchLoadingView();

        /**
         * 隐藏searching view 并且展示结果
         * @param result
         */
        void hideSearchLoadingView(String result);

        void setSearchEnd();
    }

}
