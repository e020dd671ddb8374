/*
 * Shows the cities of the province passed in the intent, grouped under letter headings, optionally
 * after a whole-province row. The presenter loads the cities by province code and calls back
 * onAddressLoaded. That rebuilds the list in one transaction and refills letterPositions, which
 * the side bar uses to scroll to a letter. Tapping a city packs province and city into the result
 * and closes the page. ChooseProvinceActivity passes that result on to its own caller, and it
 * supplies the grouping and scrolling helpers used here.
 */
package com.ralrarix.motorfans.modules.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.ui.widget.SideBar;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.AddressIndexVH2;
import com.ralrarix.motorfans.modules.address.vovh.AddressIndexVO2;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVH2;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.zenderen.android.framework.CommonActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/** The address picker, second step: the cities of one province (and, when asked, the whole province). */
public class ChooseCityActivity extends CommonActivity implements ChooseProvincePresenter.View {

    private static final String EXTRA_PROVINCE = "extra_province";

    TextView mTextTitle;
    RecyclerView mRecyclerView;
    SideBar mSidebar;

    private ChooseAddressVO2Impl province;
    private boolean withAllCity;
    private ChooseProvincePresenter presenter;
    /**
     * Holds headings (AddressIndexVO2) and places (ChooseAddressVO2Impl) in display order. Each
     * type is bound to its view holder in initView.
     */
    private final PandoraRealRvDataSet<DataSet.D> dataSet = new PandoraRealRvDataSet<>(Pandora.real());
    /**
     * Maps each letter to the adapter position of its heading. LinkedHashMap keeps the letters in
     * list order, and the side bar shows them in that order.
     */
    private final Map<String, Integer> letterPositions = new LinkedHashMap<>();

    /**
     * Package-private: started from the province page, and it reuses that page's with-all-city
     * extra key.
     */
    static void newInstance(Activity activity, ChooseAddressVO2Impl province, boolean withAllCity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseCityActivity.class)
                .putExtra(EXTRA_PROVINCE, province)
                .putExtra(ChooseProvinceActivity.EXTRA_WITH_ALL_CITY, withAllCity), requestCode);
    }

    @Override
    protected void getIntentInfo() {
        // Null when the extra is missing. initView then shows an empty title, and initData closes
        // the page.
        province = (ChooseAddressVO2Impl) getIntent().getSerializableExtra(EXTRA_PROVINCE);
        withAllCity = getIntent().getBooleanExtra(ChooseProvinceActivity.EXTRA_WITH_ALL_CITY, false);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initPresenter() {
        presenter = new ChooseProvincePresenter(this);
    }

    @Override
    protected void initView() {
        mTextTitle.setText(province == null ? "" : province.getName());
        dataSet.registerDVRelation(AddressIndexVO2.class, new AddressIndexVH2.Creator());
        dataSet.registerDVRelation(ChooseAddressVO2Impl.class, new ChooseAddressVH2.Creator(this::onCityClick));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RvAdapter2<>(dataSet));
    }

    @Override
    protected void initListener() {
        mSidebar.setOnTouchingLetterChangedListener(letter ->
                ChooseProvinceActivity.scrollToLetter(mRecyclerView, letterPositions, letter));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a province there are no cities to load, so the page closes before the presenter
        // is asked.
        if (province == null) {
            finish();
            return;
        }
        presenter.loadCities(province.getProvinceCode());
    }

    @Override
    public void onAddressLoaded(List<ChooseAddressVO2Impl> list, List<String> letters) {
        dataSet.startTransaction();
        dataSet.clearAllData();
        // The whole-province row is added before the groups. It sits above the first heading, and
        // every position that fillGroups records is one higher because of it.
        if (withAllCity) {
            dataSet.add(new ChooseAddressVO2Impl.Builder().createAllCity(province, getString(R.string.address_all_city)));
        }
        ChooseProvinceActivity.fillGroups(dataSet, letterPositions, list, letters);
        dataSet.endTransaction();
        // The side bar gets only the letters that have places, in the order they first appear.
        mSidebar.setAz(SideBar.LetterPlus.of(letterPositions.keySet().toArray(new String[0])));
    }

    private void onCityClick(ChooseAddressVO2 vo) {
        // The row is cast to ChooseAddressVO2Impl, the class this click creator is registered for.
        // It is packed as the city together with the page's province.
        setResult(RESULT_OK, ChooseProvincePresenter.ResultAnalysis.pack(province, (ChooseAddressVO2Impl) vo));
        finish();
    }

    void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
