/*
 * Lists the provinces under letter headings, after a first row holding the located city, and
 * returns the chosen province and city to the caller. The presenter's loadProvinces calls back
 * onAddressLoaded. That rebuilds the list in one transaction and, through fillGroups, records
 * where each letter's heading sits for scrollToLetter. Tapping the located city returns at once.
 * Tapping a province opens ChooseCityActivity for a result, and an OK result is handed back
 * unchanged. fillGroups, scrollToLetter and EXTRA_WITH_ALL_CITY are shared with the city page.
 */
package com.ralrarix.motorfans.modules.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.ui.widget.SideBar;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.AddressIndexVH2;
import com.ralrarix.motorfans.modules.address.vovh.AddressIndexVO2;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVH2;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.address.vovh.LocationVH2;
import com.ralrarix.motorfans.modules.address.vovh.LocationVO2;
import com.ralrarix.motorfans.util.LocationManager;
import com.zenderen.android.framework.CommonActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

/**
 * The address picker, first step: the located city and the provinces by letter. A province opens
 * its cities ({@link ChooseCityActivity}); the chosen province and city come back as the result
 * (read it with {@link ChooseProvincePresenter.ResultAnalysis#analysis(Intent)}).
 */
public class ChooseProvinceActivity extends CommonActivity implements ChooseProvincePresenter.View {

    /**
     * Package-visible so ChooseCityActivity reads the same flag with the same key.
     */
    static final String EXTRA_WITH_ALL_CITY = "extra_bool_with_all_city";
    /**
     * Request code of the city step, checked in onActivityResult.
     */
    private static final int REQUEST_CITY = 1;

    RecyclerView mRecyclerView;
    TextView mTextTitle;
    SideBar mSideBar;
    TextView mTVLetter;

    private boolean withAllCity;
    private ChooseProvincePresenter presenter;
    private final PandoraRealRvDataSet<DataSet.D> dataSet = new PandoraRealRvDataSet<>(Pandora.real());
    private final Map<String, Integer> letterPositions = new LinkedHashMap<>();

    /** withAllCity: the city lists also offer the whole province. */
    public static void newInstance(Activity activity, int requestCode, boolean withAllCity) {
        activity.startActivityForResult(intent(activity, withAllCity), requestCode);
    }

    /**
     * Started from a fragment, the city lists never get the whole-province row.
     */
    public static void newInstance(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.requireContext(), false), requestCode);
    }

    private static Intent intent(Context context, boolean withAllCity) {
        return new Intent(context, ChooseProvinceActivity.class).putExtra(EXTRA_WITH_ALL_CITY, withAllCity);
    }

    @Override
    protected void getIntentInfo() {
        withAllCity = getIntent().getBooleanExtra(EXTRA_WITH_ALL_CITY, false);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_choose_province;
    }

    @Override
    protected void initPresenter() {
        presenter = new ChooseProvincePresenter(this);
    }

    @Override
    protected void initView() {
        mTextTitle.setText(R.string.address_choose_province);
        // The located-city row returns its own province and city directly, without the city step.
        dataSet.registerDVRelation(LocationVO2.class, new LocationVH2.Creator(vo -> {
            setResult(RESULT_OK, ChooseProvincePresenter.ResultAnalysis.pack(vo.getProvince(), vo.getCity()));
            finish();
        }));
        dataSet.registerDVRelation(AddressIndexVO2.class, new AddressIndexVH2.Creator());
        dataSet.registerDVRelation(ChooseAddressVO2Impl.class, new ChooseAddressVH2.Creator(this::onProvinceClick));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RvAdapter2<>(dataSet));
        // While a letter is touched, the side bar shows it through mTVLetter.
        mSideBar.setDisplayWidget(new LetterDisplay(mTVLetter));
    }

    @Override
    protected void initListener() {
        mSideBar.setOnTouchingLetterChangedListener(letter -> scrollToLetter(mRecyclerView, letterPositions, letter));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadProvinces();
    }

    @Override
    public void onAddressLoaded(List<ChooseAddressVO2Impl> list, List<String> letters) {
        dataSet.startTransaction();
        dataSet.clearAllData();
        // The located-city row is always first, even with no location, so each recorded letter
        // position is one past where the groups alone would put it.
        dataSet.add(locatedCity());
        fillGroups(dataSet, letterPositions, list, letters);
        dataSet.endTransaction();
        mSideBar.setAz(SideBar.LetterPlus.of(letterPositions.keySet().toArray(new String[0])));
    }

    private LocationVO2 locatedCity() {
        // With no cache, or a cache without a city name, the row is built with a null province and
        // city.
        LocationCache cache = LocationManager.getInstance().haveCache()
                ? LocationManager.getInstance().getLocationCache() : null;
        if (cache == null || cache.cityName == null || cache.cityName.isEmpty()) {
            return new LocationVO2(null, null);
        }
        ChooseAddressVO2Impl.Builder builder = new ChooseAddressVO2Impl.Builder();
        // Both rows carry the cached coordinates as strings, so a latitude of 31.5 becomes "31.5".
        String lat = String.valueOf(cache.latitude);
        String lon = String.valueOf(cache.longitude);
        return new LocationVO2(builder.createProvince(cache.province, "", lat, lon),
                builder.createCity(cache.cityName, cache.province, lat, lon));
    }

    private void onProvinceClick(ChooseAddressVO2 vo) {
        ChooseCityActivity.newInstance(this, (ChooseAddressVO2Impl) vo, withAllCity, REQUEST_CITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the city request is passed on. A cancelled city page
        // leaves the user on the province list.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    void onBackImageClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /** Adds each letter's heading before its places and notes where each letter starts. */
    static void fillGroups(PandoraRealRvDataSet<DataSet.D> dataSet, Map<String, Integer> letterPositions,
                           List<ChooseAddressVO2Impl> list, List<String> letters) {
        // Cleared so that letters from an earlier load do not stay in the map when the list is
        // rebuilt.
        letterPositions.clear();
        String current = null;
        // letters is read at the same index as list, so it needs at least as many entries. A
        // heading is added whenever the letter differs from the previous place's. Example: with
        // one row already in the set and letters A, A, B, the set becomes heading A at 1, places
        // at 2 and 3, heading B at 4 and a place at 5. The map then holds A=1 and B=4.
        for (int i = 0; i < list.size(); i++) {
            String letter = letters.get(i);
            if (!letter.equals(current)) {
                current = letter;
                // If a letter returns after another (A, B, A), a second heading is added, but the
                // map keeps the first one's position.
                if (!letterPositions.containsKey(letter)) {
                    letterPositions.put(letter, dataSet.getDataCount());
                }
                dataSet.add(new AddressIndexVO2(letter));
            }
            dataSet.add(list.get(i));
        }
    }

    static void scrollToLetter(RecyclerView recyclerView, Map<String, Integer> letterPositions, String letter) {
        Integer position = letterPositions.get(letter);
        // Letters without a position, and layout managers that are not linear, are ignored. Offset
        // 0 puts the heading at the top of the list instead of only scrolling it into view.
        if (position != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /** Shows the touched letter big in the middle of the page. */
    static final class LetterDisplay implements SideBar.DisplayWidget {
        private final TextView letterView;

        LetterDisplay(TextView letterView) {
            this.letterView = letterView;
        }

        @Override
        public void hide() {
            // With a null view, hide and show do nothing, so the side bar still works without the
            // big-letter view.
            if (letterView != null) letterView.setVisibility(View.GONE);
        }

        @Override
        public void show(int position, CharSequence text) {
            if (letterView == null) return;
            letterView.setText(text);
            letterView.setVisibility(View.VISIBLE);
        }
    }
}
