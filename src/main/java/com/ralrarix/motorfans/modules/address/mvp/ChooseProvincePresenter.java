/*
 * Fetches provinces or a province's cities and turns each AddressEntity into a picker row plus a
 * matching index letter, reporting loading, empty and error states to the view along the way. A
 * failed load offers a retry that resubscribes to the same request. saveHistory replaces the
 * stored place for one use type in the LitePal database, either synchronously or asynchronously.
 * ResultAnalysis writes the chosen province and city into an Intent and reads them back, accepting
 * the answer only when both are present.
 */
package com.ralrarix.motorfans.modules.address.mvp;

import android.content.Intent;
import android.util.Pair;

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.address.api.AddressApi;
import com.ralrarix.motorfans.modules.address.api.AddressEntity;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.home.near.NearLocationPO;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.mvp.ICommonView;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the provinces and cities of the address picker, keeps the chosen place per use
 * ({@link #saveHistory}) and packs / unpacks the picker's answer ({@link ResultAnalysis}).
 */
public class ChooseProvincePresenter extends BasePresenter<ChooseProvincePresenter.View> {

    public interface View extends ICommonView {
        /** The places, in the server's order (grouped by their first letter). */
        void onAddressLoaded(List<ChooseAddressVO2Impl> list, List<String> letters);
    }

    public ChooseProvincePresenter(View view) {
        super(view);
    }

    public void loadProvinces() {
        load(AddressApi.ApiManager.getApi().getProvinces(), true);
    }

    public void loadCities(String provinceCode) {
        load(AddressApi.ApiManager.getApi().getCities(provinceCode), false);
    }

    /**
     * Shared by both loads; provinces selects which builder method shapes each entity, so the same
     * response type serves both lists.
     */
    private void load(io.reactivex.Flowable<com.zenderen.android.http.Result<List<AddressEntity>>> request,
                      final boolean provinces) {
        if (view != null) view.showLoadingView();
        // The request runs on the IO scheduler, and its subscription is handed to addDisposable
        // along with the presenter's other work.
        addDisposable(request.compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<AddressEntity>>() {
                    @Override
                    public void onSuccess(List<AddressEntity> data) {
                        if (view == null) return;
                        view.dismissStateView();
                        // The two lists are filled in step, so letters.get(i) is always the index
                        // letter of list.get(i).
                        List<ChooseAddressVO2Impl> list = new ArrayList<>();
                        List<String> letters = new ArrayList<>();
                        if (data != null) {
                            ChooseAddressVO2Impl.Builder builder = new ChooseAddressVO2Impl.Builder();
                            for (AddressEntity entity : data) {
                                // createCity does not take a province code, which is why the next
                                // line copies provinceCode onto every row, cities included.
                                ChooseAddressVO2Impl vo = provinces
                                        ? builder.createProvince(entity.name, entity.provinceCode, entity.latitude, entity.longitude)
                                        : builder.createCity(entity.name, entity.provinceName, entity.latitude, entity.longitude);
                                vo.provinceCode = entity.provinceCode;
                                list.add(vo);
                                // An entity without a letter is grouped under "#" rather than
                                // adding a null to the letters list.
                                letters.add(entity.letter == null ? "#" : entity.letter);
                            }
                        }
                        // An empty or null response still calls onAddressLoaded with two empty
                        // lists after the empty view is shown, so the page always receives a
                        // result.
                        if (list.isEmpty()) {
                            view.showEmptyView();
                        }
                        view.onAddressLoaded(list, letters);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (view == null) return;
                        // The retry closure captures the original Flowable and flag, so a retry
                        // repeats exactly the request that failed.
                        view.showErrorView(() -> load(request, provinces));
                    }
                }));
    }

    /** Keeps the chosen place as the one (and only) place of that use (see NearLocationPO's type). */
    public static void saveHistory(ChooseAddressVO2Impl province, ChooseAddressVO2Impl city, int type) {
        saveHistory(province, city, type, null, false);
    }

    /**
     * As {@link #saveHistory(ChooseAddressVO2Impl, ChooseAddressVO2Impl, int)}; the callback is told
     * whether it was saved, in the background when async.
     */
    public static void saveHistory(ChooseAddressVO2Impl province, ChooseAddressVO2Impl city, int type,
                                   SaveCallback callback, boolean async) {
        // Deleting before saving leaves at most one row per type when the save succeeds. The
        // delete runs synchronously even in async mode, so until the background save finishes
        // there is no row of that type.
        LitePal.deleteAll(NearLocationPO.class, "type = ?", String.valueOf(type));
        NearLocationPO po = new NearLocationPO(type);
        po.setData(province, city, type);
        if (async) {
            // A no-op listener stands in for a missing callback, so the async save has a listener
            // either way.
            po.saveAsync().listen(callback != null ? callback : success -> { });
        } else {
            boolean saved = po.save();
            if (callback != null) callback.onFinish(saved);
        }
    }

    /** The picker's answer: the chosen province and city. */
    public static final class ResultAnalysis {
        static final String EXTRA_PROVINCE = "extra_province";
        static final String EXTRA_CITY = "extra_city";

        private ResultAnalysis() {
        }

        public static Intent pack(ChooseAddressVO2Impl province, ChooseAddressVO2Impl city) {
            return new Intent().putExtra(EXTRA_PROVINCE, province).putExtra(EXTRA_CITY, city);
        }

        /** The chosen province (first) and city (second), or null when the answer holds none. */
        public static Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> analysis(Intent data) {
            // Both extras must be ChooseAddressVO2Impl; for example, pack(province, null) leaves
            // the city extra null, and analysis then returns null instead of a half-filled Pair.
            if (data == null) return null;
            Object province = data.getSerializableExtra(EXTRA_PROVINCE);
            Object city = data.getSerializableExtra(EXTRA_CITY);
            if (!(province instanceof ChooseAddressVO2Impl) || !(city instanceof ChooseAddressVO2Impl)) {
                return null;
            }
            return new Pair<>((ChooseAddressVO2Impl) province, (ChooseAddressVO2Impl) city);
        }
    }
}
