/*
 * Declares the MVP pairing for the nearby home screen: a Presenter, built around an IView, that
 * must implement loadData(), and the view operations it calls back for refresh state, city and
 * weather text, toolbar visibility, the dialog host, fragment access and reachLbs.
 */
package com.ralrarix.motorfans.modules.home.near;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.mvp.ICommonView;

public interface HomeNearContract {
    abstract class Presenter extends BasePresenter<IView> {
        public Presenter(IView mIView) {
            super(mIView);
        }

        /**
         * Package-private abstract, so only a subclass in this package can implement it.
         */
        abstract void loadData();
    }

    interface IView extends ICommonView {
        void startRefresh();

        void refreshFinish();

        FrameLayout getDialogRootView();

        void setCity(String cityName);

        void setWeatherText(int iconRes, String weather);

        void setToolbarVisibility(int visible);

        Fragment getSupportFragment();

        void reachLbs();

        FragmentManager getChildFragmentManager();
    }
}
