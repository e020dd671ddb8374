/*
 * Requests one page of a brand's models per call and routes the reply to the view by page number.
 * Page 1 replaces the list or shows the empty or error state, while later pages append or show a
 * load-more error. A requesting flag allows one request at a time, and retryIfNecessary restarts
 * from page 1 only when the view holds nothing yet.
 */
package motorlist;

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.brand.Contract;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.MotorsQueryDTO;
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a brand's models for a brand page, a page at a time as its query says.
 */
public class MotorListPresenter extends BasePresenter<Contract.View> implements Contract.Presenter {
    /** displayMotors type of a first page (replaces the list). */
    public static final int TYPE_REFRESH = 1;
    /** displayMotors type of a later page (appended). */
    public static final int TYPE_MORE = 2;

    /**
     * True from sending until either callback runs; a call made meanwhile is dropped, not queued.
     */
    private boolean requesting;

    public MotorListPresenter(Contract.View view) {
        super(view);
    }

    @Override
    public void fetchMotorList(int brandId, MotorsQueryDTO dto, OnRetryClickListener listener) {
        if (requesting) return;
        requesting = true;
        final int page = dto.getPage();
        // The full-screen loading view appears only for a first page into an empty view; a refresh
        // over existing rows keeps them shown.
        if (page == 1 && view != null && !view.hasData()) view.showLoadingView();
        addDisposable(CarportHomeApiManager.getApi().getBrandMotors(brandId, dto.toParams(brandId))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<MotorInfoVoImpl>>() {
                    @Override
                    public void onSuccess(List<MotorInfoVoImpl> data) {
                        super.onSuccess(data);
                        requesting = false;
                        // requesting is cleared before this check, so a view that is gone does not
                        // block later calls.
                        if (view == null) return;
                        // An empty first page still sends an empty REFRESH list, which clears old
                        // rows, before the empty state is shown.
                        if (page == 1 && (data == null || data.isEmpty())) {
                            view.displayMotors(TYPE_REFRESH, new ArrayList<>());
                            view.showDefaultEmptyForSale();
                            return;
                        }
                        view.displayMotors(page == 1 ? TYPE_REFRESH : TYPE_MORE, data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        requesting = false;
                        if (view == null) return;
                        // The listener is given the failed page so that a retry through it asks
                        // for that page.
                        if (listener != null) listener.setPage(page);
                        // The error screen appears only when page 1 fails with nothing shown;
                        // otherwise the rows stay and a load-more error is shown.
                        if (page == 1 && !view.hasData()) {
                            view.showErrorView(listener);
                        } else {
                            view.onLoadMoreError(listener);
                        }
                    }
                }));
    }

    @Override
    public void retryIfNecessary(int brandId, MotorsQueryDTO dto, OnRetryClickListener listener) {
        if (view != null && !view.hasData()) {
            // Resets the caller's own query object to page 1.
            dto.setPage(1);
            fetchMotorList(brandId, dto, listener);
        }
    }
}
