/*
 * Shows the compare list and lets the user check styles: at most MAX_COMPARE for comparing, any
 * number for deleting while editing. The checked carIds live in checkedIds, which the single
 * CompareSelectFragment reads through isChecked. The activity listens to the shared DAO from
 * initListener until onDestroy. Each DAO change trims checkedIds to the styles still listed, then
 * refreshes the page and the buttons. refreshButtons derives the empty view, the edit toggle, and
 * the bottom button's label and enabled state from the DAO count and checkedIds.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.util.CenterToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.vh.CompareSelectVH;
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The compare list: the styles put aside for comparing. The checked ones are compared side by
 * side (MotorsCompareV2Activity), or, while editing, taken out of the list; "add" picks another
 * style with the motor chooser.
 */
public class CompareSelectActivity extends CommonActivity implements CompareSelectVH.ItemInteract,
        CarCompareCandidatesDao.StateChangedListener {

    /** The most styles compared at once. */
    static final int MAX_COMPARE = 4;
    /**
     * Marks the chooser started by onAddClick; onActivityResult ignores any other request.
     */
    private static final int REQ_ADD = 0x3f04;

    // Bound by CompareSelectActivity_ViewBinding.
    FrameLayout mViewEmpty;
    MPagerSlidingTabStrip mPagerSlidingTabStrip;
    ViewPager mViewPager;
    CompareSelectNestedView mViewScroll;
    LinearLayout mViewContainer;
    Button mButtonCompare;
    TextView mTextEdit;

    /**
     * The linked set holds no duplicate ids and keeps checking order, which is the order handed to
     * the compare screen.
     */
    private final Set<Integer> checkedIds = new LinkedHashSet<>();
    private boolean editing;
    private CompareSelectFragment page = CompareSelectFragment.newInstance();

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CompareSelectActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_compare_select;
    }

    @Override
    protected void initView() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return page;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The FragmentManager can hand back an existing fragment without calling getItem.
                // Reassigning page here keeps refresh and isAdded aimed at the fragment actually
                // shown.
                page = (CompareSelectFragment) super.instantiateItem(container, position);
                return page;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.motor_compare_pool_tab);
            }
        });
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // The pages fill the scroll view below the tabs, so the tabs stay on top once the header is gone.
        mViewScroll.post(() -> {
            ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
            // For example, a scroll view 1000 px high with 100 px tabs gives a 900 px pager.
            params.height = mViewScroll.getHeight() - mPagerSlidingTabStrip.getHeight();
            mViewPager.setLayoutParams(params);
        });
        // Passes whether the scroll view can still move down, re-checked on every scroll.
        mViewScroll.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> mViewScroll.setNeedScroll(mViewScroll.canScrollVertically(1)));
    }

    @Override
    protected void initListener() {
        mTextEdit.setOnClickListener(v -> {
            editing = !editing;
            // Compare mode allows at most MAX_COMPARE, so leaving edit mode with more checked
            // drops every check. For example, 6 checked, then Done, leaves 0.
            if (!editing && checkedIds.size() > MAX_COMPARE) {
                checkedIds.clear();
                if (page.isAdded()) page.refresh();
            }
            refreshButtons();
        });
        CarCompareCandidatesDaoImpl.getInstance().addStateChangedListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshButtons();
    }

    @Override
    public boolean isChecked(int carId) {
        return checkedIds.contains(carId);
    }

    @Override
    public void onCheckChanged(int carId, boolean checked) {
        if (checked) {
            // Outside editing, a check beyond MAX_COMPARE is refused with a toast. The page is
            // refreshed so the row shows unchecked again, and checkedIds is left unchanged.
            if (!editing && checkedIds.size() >= MAX_COMPARE) {
                CenterToast.showToast(getString(R.string.motor_compare_pool_max, MAX_COMPARE));
                page.refresh();
                return;
            }
            checkedIds.add(carId);
        } else {
            checkedIds.remove(carId);
        }
        refreshButtons();
    }

    @Override
    public void onStateChanged(CarCompareCandidatesDao dao) {
        // Checked styles that left the list are no longer checked.
        List<Integer> kept = new ArrayList<>();
        // Builds the carIds still listed after the change; any checked id not among them is
        // dropped by the retainAll below.
        for (MotorStyleCompareHistory history : dao.findAllCandidates()) kept.add(history.getCarId());
        checkedIds.retainAll(kept);
        if (page.isAdded()) page.refresh();
        refreshButtons();
    }

    private void refreshButtons() {
        int count = CarCompareCandidatesDaoImpl.getInstance().countAllCandidates();
        mViewEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        mTextEdit.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        // With the list empty the edit toggle is hidden, so edit mode ends here too.
        if (count == 0) editing = false;
        mTextEdit.setText(editing ? R.string.motor_compare_pool_done : R.string.motor_compare_pool_edit);
        mButtonCompare.setText(editing
                ? getString(R.string.motor_compare_pool_delete, checkedIds.size())
                : getString(R.string.motor_compare_pool_compare, checkedIds.size()));
        // The button stays disabled until at least one style is checked, for both delete and
        // compare.
        mButtonCompare.setEnabled(!checkedIds.isEmpty());
    }

    void onCompareClick() {
        if (checkedIds.isEmpty()) return;
        if (editing) {
            // Iterates a copy because each delete notifies onStateChanged synchronously, and that
            // calls retainAll on checkedIds in the middle of the loop.
            for (Integer carId : new ArrayList<>(checkedIds)) {
                CarCompareCandidatesDaoImpl.getInstance().delete(carId);
            }
            checkedIds.clear();
            refreshButtons();
            return;
        }
        // Compare mode: the checked ids, at most MAX_COMPARE, go to the compare screen in checking
        // order.
        MotorsCompareV2Activity.newInstanceByIds(this, new ArrayList<>(checkedIds));
    }

    void onBackClick() {
        finish();
    }

    /** Picks a style to add, brand by brand. */
    void onAddClick() {
        MotorChooseConfig config = new MotorChooseConfig(
                MotorChooseConfig.BrandChooseConfig.newBuilder().withFinishOnCancel(true).build(),
                MotorChooseConfig.ModelChooseConfig.newBuilder().withModelSearch(true).build(),
                MotorChooseConfig.PatternChooseConfig.newBuilder().withEnable(true).build());
        BrandChooseActivity.Starter.start(this, null, REQ_ADD, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_ADD || resultCode != RESULT_OK) return;
        MotorStyleModelEntity style = BrandChooseActivity.Starter.parseResp(data);
        // A missing result or one without a positive carId adds nothing.
        if (style == null || style.carId <= 0) return;
        // The style is checked only while there is room, and it is checked before saving. The save
        // notifies onStateChanged, whose retainAll keeps the new id because the style is already
        // listed by then.
        if (checkedIds.size() < MAX_COMPARE) checkedIds.add(style.carId);
        CarCompareCandidatesDaoImpl.getInstance().saveOrUpdate(new MotorStyleCompareHistory(style));
    }

    @Override
    protected void onDestroy() {
        // The DAO is a long-lived singleton holding a strong reference, so without this it would
        // keep the destroyed activity and keep calling it.
        CarCompareCandidatesDaoImpl.getInstance().removeStateChangedListener(this);
        super.onDestroy();
    }
}
