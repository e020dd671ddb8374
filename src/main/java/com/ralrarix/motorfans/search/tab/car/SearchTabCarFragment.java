/*
 * Runs the motorcycle-model tab with two presenters. fetch sends every page to SearchCarPresenter
 * and, on page 1 only, also asks SearchBrandPresenter for the brand matching the word. Model
 * answers come back to showNetTasks, which turns each model into a Row for the base fragment's
 * showResults and also into a MotorVO kept in motorDataSet, the data set behind the RecyclerView
 * adapter. Brand answers go to the inner BrandView, which fills and shows the tip row.
 * searchedPage is set in fetch and read in showNetTasks, and it decides whether results replace
 * the list or extend it.
 */
package com.ralrarix.motorfans.search.tab.car;

import android.view.View;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.search.BaseSearchFragment;
import com.ralrarix.motorfans.search.car.Contact;
import com.ralrarix.motorfans.search.car.SearchCarPresenter;
import com.ralrarix.motorfans.search.car.brand.BrandContact;
import com.ralrarix.motorfans.search.car.brand.SearchBrandPresenter;
import com.ralrarix.motorfans.search.entity.SearchCarBrandDTO;
import com.ralrarix.motorfans.search.vh.CarSearchItemVH2;
import com.ralrarix.motorfans.search.vh.CarSearchItemVO2;
import com.ralrarix.motorfans.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The motorcycle-model tab of the search results: the models whose name or brand holds the word;
 * above them, the brand of that name when there is one (a tap opens the brand), and a line telling
 * how many models page one found. The models show as CarSearchItemVH2 rows (the word coloured).
 */
public class SearchTabCarFragment extends BaseSearchFragment implements Contact.View {

    private SearchCarPresenter presenter;
    private SearchBrandPresenter brandPresenter;
    /**
     * The page of the latest fetch; showNetTasks reads it to clear the list and set the count line
     * on page 1, and to append on later pages.
     */
    private int searchedPage = 1;
    /**
     * Holds the MotorVO rows; initView maps MotorVO to CarSearchItemVH2 and hands this set to the
     * adapter, so changes made here in transactions redraw the list.
     */
    private final PandoraRealRvDataSet<DataSet.Data> motorDataSet = new PandoraRealRvDataSet<>(Pandora.real());

    public PandoraRealRvDataSet<DataSet.Data> getMotorDataSet() {
        return motorDataSet;
    }

    public static SearchTabCarFragment newInstance() {
        return new SearchTabCarFragment();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_search_tab_car;
    }

    @Override
    protected void initPresenter() {
        presenter = new SearchCarPresenter(this);
        // The brand search gets its own view object so its answers reach BrandView rather than
        // this fragment's Contact.View methods.
        brandPresenter = new SearchBrandPresenter(new BrandView());
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping a model row opens that model's detail page, looked up by its goodId.
        motorDataSet.registerDVRelation(MotorVO.class, new CarSearchItemVH2.Creator(
                vo -> IntentUtil.toIntent(getContext(), vo.getId(), "car_detail")));
        vRecyclerView.setAdapter(new RvAdapter2<>(motorDataSet));
        // Both the brand tip and the count line stay hidden until a first page of answers fills
        // them.
        vCarTipLL.setVisibility(View.GONE);
        vRelatedTV.setVisibility(View.GONE);
    }

    @Override
    protected void fetch(String keyword, int page) {
        // fetch can run before initPresenter, so the presenters are built here if they are
        // missing.
        if (presenter == null) initPresenter();
        searchedPage = page;
        presenter.fetchNetTask(keyword, page);
        // Only a first page resets the tip and looks up a brand; hiding the tip first keeps the
        // previous word's brand from showing while the lookup runs.
        if (page == 1) {
            vCarTipLL.setVisibility(View.GONE);
            brandPresenter.fetchNetTask(keyword, 1);
        }
    }

    @Override
    public void showSearchLoading() {
        showLoadingView();
    }

    @Override
    public void hideSearchLoading() {
        dismissStateView();
    }

    @Override
    public void showNetTasks(List<MotorInfoVoImpl> tasks) {
        // One pass builds two parallel lists, rows for showResults and MotorVO items for
        // motorDataSet; null models are skipped in both, so the lists keep the same length.
        List<Row> rows = new ArrayList<>();
        List<DataSet.Data> motors = new ArrayList<>();
        if (tasks != null) {
            for (MotorInfoVoImpl motor : tasks) {
                if (motor == null) continue;
                // goodId is copied to a final local so the tap lambda keeps this model's id.
                final int goodId = motor.getGoodId();
                rows.add(new Row(motor.getBrandName() + " " + motor.getGoodName(), motor.getPriceText(),
                        motor.getGoodPic(), () -> IntentUtil.toIntent(getContext(), goodId, "car_detail")));
                motors.add(new MotorVO(motor, keyword));
            }
        }
        // The clear and the add run inside one transaction so the adapter sees a single change; on
        // page 1 the list is replaced, and on later pages the new models are appended.
        motorDataSet.startTransaction();
        if (searchedPage <= 1) motorDataSet.clearAllData();
        motorDataSet.addAll(motors);
        motorDataSet.endTransaction();
        // The count line reflects page one only. For example, 20 models on page 1 show the found
        // text with 20, and page 2's models leave it as it is; an empty page 1 hides the line.
        if (searchedPage == 1) {
            vRelatedTV.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            vRelatedTV.setText(getString(R.string.search_car_found, rows.size()));
        }
        // The last argument tells showResults whether this page found any model.
        showResults(searchedPage, rows, !rows.isEmpty());
    }

    @Override
    public void showNetErrorView() {
        showSearchError();
    }

    /** A found model as a CarSearchItemVH2 row. */
    static final class MotorVO implements CarSearchItemVO2 {
        private final MotorInfoVoImpl motor;
        private final String key;

        MotorVO(MotorInfoVoImpl motor, String key) {
            this.motor = motor;
            this.key = key;
        }

        @Override
        public String getBrandAndMotorName() {
            // Gives the same brand, space and name text as the Row title built in showNetTasks.
            return motor.getBrandName() + " " + motor.getGoodName();
        }

        @Override
        public String getSearchKey() {
            return key;
        }

        @Override
        public int getCarCount() {
            return motor.getCarCount();
        }

        @Override
        public CharSequence getPriceString() {
            return motor.getPriceText();
        }

        @Override
        public String getGoodPic() {
            return motor.getGoodPic();
        }

        @Override
        public int getId() {
            return motor.getGoodId();
        }

        @Override
        public boolean isTrialRun() {
            return motor.canTrial();
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
            // Binds by passing this item to the holder's setData.
            holder.setData(this);
        }
    }

    /** The brand named by the word, shown in the tip row above the models. */
    private final class BrandView implements BrandContact.View {
        @Override
        public android.content.Context getAttachedContext() {
            return SearchTabCarFragment.this.getAttachedContext();
        }

        @Override
        public void showNetTasks(List<SearchCarBrandDTO> tasks) {
            // Returns when the view is gone or no brand matched, which leaves the tip hidden as
            // fetch left it.
            if (vCarTipLL == null || tasks == null || tasks.isEmpty()) return;
            // Only the first brand of the answer is shown.
            final SearchCarBrandDTO brand = tasks.get(0);
            vCarTipTV.setText(getString(R.string.search_car_brand_tip, brand.getBrandName()));
            vCarTipLL.setVisibility(View.VISIBLE);
            // A tap opens that brand's detail page by its brandId.
            vCarTipLL.setOnClickListener(v -> IntentUtil.toIntent(getContext(), brand.getBrandId(), "brand_detail"));
        }

        /**
         * The brand lookup shows no progress or error of its own; a failure just leaves the tip
         * hidden.
         */
        @Override
        public void showNetErrorView() {
        }

        @Override
        public void showSearchLoading() {
        }

        @Override
        public void hideSearchLoading() {
        }

        @Override
        public void showLoadingView() {
        }

        @Override
        public void showEmptyView() {
        }

        @Override
        public void showErrorView(com.zenderen.android.ui.StateView.OnRetryClickListener listener) {
        }

        @Override
        public void showErrorView(String msg, com.zenderen.android.ui.StateView.OnRetryClickListener listener) {
        }

        @Override
        public void dismissStateView() {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void showLoadingDialog(boolean cancelable) {
        }

        @Override
        public void showLoadingDialog(String msg, boolean cancelable) {
        }

        @Override
        public void dismissLoadingDialog() {
        }
    }
}
