/*
 * Shows a brand's vehicles in tabs for a given brand and energy type, relying on views and a
 * presenter inherited from BrandDetailActivity. startActivity passes the brand id, the brand name
 * and an energy type of "2" as extras. getIntentInfo reads them back and manually reports the page
 * with a brand tag. initListener wires the back, tab, search, more-actions and brand-detail views
 * and asks the presenter for brand info. newAdapter supplies a fragment per tab, chosen by that
 * tab's sale status.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.zenderen.android.log.L;
import com.zenderen.android.util.OnSingleClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralrarix.motorfans.burylog.carbarn.BP_MotorFilterByBrandPage;
import com.ralrarix.motorfans.mine.feedback.SelectTypeActivity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.ui.actionsheet.ActionSheet;
import com.ralrarix.motorfans.ui.actionsheet.SheetActionVO2;
import com.ralrarix.motorfans.util.PageName;

import java.util.Arrays;
import java.util.List;

import osp.leobert.android.magicbox.annotations.KeepSuperState;
import osp.leobert.android.tracker.pager.PagerChainTracker;
import osp.leobert.android.tracker.pager.TrackedPager;

@TrackedPager(pagerPoint = "P_40076" ,autoReport = false)
@BP_MotorFilterByBrandPage
@PageName("车库-品牌详情")
@KeepSuperState
public class NewEnergyBrandDetailActivity extends BrandDetailActivity implements Contract.View.NewEnergyPageHost {
    /**
     * The extra keys must match those read in getIntentInfo. The energy type is stored as the
     * string "2", not an int, because it is read back with getStringExtra.
     */
    public static void startActivity(Context context, int brandId, String brandName) {
        Intent intent = new Intent(context, NewEnergyBrandDetailActivity.class);
        intent.putExtra("bundle_int_brand_id", brandId);
        intent.putExtra("bundle_str_brand_name", brandName);
        intent.putExtra("bundle_energytype","2");
        context.startActivity(intent);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public PagerAdapter newAdapter(List<Info> data) {
        return new Adapter(getSupportFragmentManager(), data) {
            @Override
            public Fragment getItem(int position) {
                Info info = data.get(position);
                if (info.saleStatus == 0) {
                    // 停售
                    return NewEnergyStopSaleMotorFbbFragment.newInstance(info.brandId, info.brandName);
                } else {
                    // 在售
                    return NewEnergyOnSaleMotorFbbFragment.newInstance(info.brandId, info.brandName);
                }
            }
        };
    }

    private void showMoreActionSheet(View v) {
        ActionSheet sheet = ActionSheet.newBuilder(this)
                .actions(SheetActionVO2.Impl.of("没找到想要的品牌/车型"))
                .actionListener(this::onMoreActionSelected)
                .build();
        sheet.enableBroken();
        sheet.show();
    }

    private void onMoreActionSelected(ActionSheet sheet, int position, SheetActionVO2 vo2) {
        sheet.dismiss();

        // The sheet holds a single action, so position 0 is the only one handled.
        if (position == 0) {
            // The try block covers tabPager's adapter being null. In that case the exception is logged
            // and the feedback page is not opened.
            try {
                CharSequence currentPager = tabPager.getAdapter().getPageTitle(tabPager.getCurrentItem());
                MotorLogManager.track("A_40076002872",
                        new Pair<>("brand_id", String.valueOf(brandId)),
                        new Pair<>("tag", currentPager == null ? "" : currentPager.toString()));

                // 跳转到反馈页面
                SelectTypeActivity.Companion.newInstance2(getActivity(),
                        2, "", "", "", "", "", "");

            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    @Override
    public void getIntentInfo() {
        Intent intent = getIntent();
        brandName = intent.getStringExtra("bundle_str_brand_name");
        // Defaults to 0 when the extra is absent. energyType is null in that case, since
        // getStringExtra has no default.
        brandId = intent.getIntExtra("bundle_int_brand_id", 0);
        energyType = intent.getStringExtra("bundle_energytype");

        // The pager is annotated with autoReport off, so the tag and type data must be pressed
        // before manualReport sends the page event.
        PagerChainTracker.Companion companion = PagerChainTracker.Companion;
        companion.pressData(this, Arrays.asList(
                Pair.create("tag", brandName),
                Pair.create("type", "brand_detail")
        ));
        companion.manualReport();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initListener() {
        // back
        backView.setOnClickListener(this::onBackClick);

        xTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // String.valueOf turns a null title into the text "null" rather than an empty tag.
                MotorLogManager.track("A_40076001175",
                        new Pair<>("tag", String.valueOf(tabPager.getAdapter().getPageTitle(position))));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Uses brandId and energyType read in getIntentInfo, so that method must have run before
        // this one.
        presenter.fetchBrandInfo(brandId,energyType);
        searchImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                PagerAdapter adapter = tabPager.getAdapter();
                // Unlike the tab listener, this guards against a missing adapter and sends an
                // empty soldStatus when there is no title.
                CharSequence tab = adapter == null ? null : adapter.getPageTitle(tabPager.getCurrentItem());
                MotorLogManager.track("A_40076002451", new Pair<>("originBrand", String.valueOf(brandId)),
                        new Pair<>("soldStatus", tab == null ? "" : tab.toString()));
                BrandDetailSearchActivity.Companion.newInstance(NewEnergyBrandDetailActivity.this);
            }
        });

        mNavMoreIv.setOnClickListener(this::showMoreActionSheet);

        // 打开品牌详情页
        moreView.setOnClickListener(this::openBrandDetail);
    }

    /**
     * Reports the current tab title, then opens the base brand detail page with only the id and
     * name, so that page receives no energy type extra.
     */
    private void openBrandDetail(View view) {
        int currentItem = tabPager.getCurrentItem();
        CharSequence currentPager = tabPager.getAdapter().getPageTitle(currentItem);

        MotorLogManager.track("A_40076003084",
                new Pair<>("brand_id", String.valueOf(brandId)),
                new Pair<>("tag", currentPager == null ? "" : currentPager.toString()));

        BrandDetailActivity.startActivity(view.getContext(), brandId, brandName);
    }

    @Override
    public void displayMore(boolean visible) {
        // GONE rather than INVISIBLE, so moreView takes no space when hidden.
        moreView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
