package com.ralrarix.motorfans.modules.carbarn.brand;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.MotorsQueryDTO;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.RecommendMotorVOImpl;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;

import java.util.List;

/**
 * The brand page: the host activity (brand head, tabs of on-sale and stopped models) and its pages
 * (a brand's models, a page at a time).
 */
public interface Contract {

    /** The brand page's host: it loads the brand once and hands it to every page attached. */
    interface HostView {
        void onBrandPageAttach(View page);

        void onBrandPageDetach(View page);

        /** Loads the brand again when it has not been loaded. */
        void retryIfNecessary(int brandId);

        /** The brand arrived (null when the server has none). */
        void onBrandInfoLoaded(@Nullable BrandInfo brandInfo);
    }

    /** One page of a brand's models. */
    interface View extends ICommonView {
        void displayBrandInfo(@Nullable BrandInfo brandInfo);

        /** Type 1 replaces the list (a first page), any other type appends a page. */
        void displayMotors(int type, List<MotorInfoVoImpl> motors);

        void displayRecommendMotors(List<RecommendMotorVOImpl> recommendMotors);

        void onLoadMoreError(OnRetryClickListener listener);

        void onLoginEvent(LoginEvent event);

        /** Shown when the brand has no model in this page's sale state. */
        void showDefaultEmptyForSale();

        boolean hasData();

        /** A host that can show the brand's "more" entry. */
        interface NewEnergyPageHost {
            void displayMore(boolean visible);
        }
    }

    interface Presenter extends IBasePresenter<View> {
        void fetchMotorList(int brandId, MotorsQueryDTO dto, OnRetryClickListener listener);

        /** Loads the first page again when the list is still empty. */
        void retryIfNecessary(int brandId, MotorsQueryDTO dto, OnRetryClickListener listener);
    }

    /** Loads the brand for the host. */
    interface HostPresenter extends IBasePresenter<HostView> {
        void fetchBrandInfo(int brandId, String energyType);
    }
}
