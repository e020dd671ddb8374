package com.ralrarix.motorfans.cars.style;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;

/**
 * The style page (MotorStyleDetailActivity): its view, its presenter, and what its dealer tabs ask
 * of the page that hosts them.
 */
public interface DetailContact {

    interface View extends ICommonView {
        /** The style's details arrived. */
        void displayStyleInfo(CarModelInfoEntity info);

        /** The style's details could not be had. */
        void displayStyleInfoError();

        /** Whether the signed-in user follows the style's model. */
        void isMyFavorite(boolean favorite);

        void addMyFavoriteSuccess();

        void removeMyFavoriteSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void fetchStyleDetailInfo(String styleId);

        void isFavorite(String businessId);

        void addMyFavorite(String businessId);

        void removeMyFavorite(String businessId);
    }

    /** The host of a style's dealer list (StyleAgencyListFragment). */
    interface Parent {
        /** The style shown, or null until it is loaded. */
        CarModelInfoEntity fetchParentCarModelInfoEntity();
    }
}
