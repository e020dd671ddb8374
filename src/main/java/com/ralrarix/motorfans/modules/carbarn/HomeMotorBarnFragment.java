package com.ralrarix.motorfans.modules.carbarn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenderen.android.util.NotificationUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.common.ui.dialog.HinCarPortInfoDialog;
import com.ralrarix.motorfans.modules.carbarn.bean.HintCarModelEntity;
import com.ralrarix.motorfans.modules.carbarn.home.HintCarPortHelper;
import com.ralrarix.motorfans.modules.carbarn.hot.HotMotorActAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The main screen's car tab (车库): the rankings, a tab each (the week's most viewed models, the
 * best scored models, the brands by origin). A model opens its detail, a brand its brand page.
 * With the app's notifications off, the tab reminds the user now and then of a model (HintCarPortHelper).
 */
public class HomeMotorBarnFragment extends Fragment {
    /** The popular ranking of the week (reset on the last day of each week). */
    public static final int PAGE_WEEK = 0;
    /** The score ranking (updated daily). */
    public static final int PAGE_DAY = 1;
    /** The week's brand ranking by origin (imported, joint venture, domestic). */
    public static final int PAGE_ORIGIN = 2;

    // Bound by HomeMotorBarnFragment_ViewBinding.
    SlidingTabLayout mPagerSlidingTabStrip;
    ViewPager mViewPager;

    private Unbinder unbinder;
    private HintCarPortHelper hintHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_home_motor_barn, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        List<HotMotorActAdapter.Pager> pagers = Arrays.asList(
                new HotMotorActAdapter.Pager(getString(R.string.motor_barn_tab_week), PAGE_WEEK),
                new HotMotorActAdapter.Pager(getString(R.string.motor_barn_tab_day), PAGE_DAY),
                new HotMotorActAdapter.Pager(getString(R.string.motor_barn_tab_origin), PAGE_ORIGIN));
        mViewPager.setAdapter(new HotMotorActAdapter(getChildFragmentManager(), pagers));
        mViewPager.setOffscreenPageLimit(pagers.size());
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        hintHelper = new HintCarPortHelper(requireContext(), this::showHint);
        hintHelper.notifyHintInfo();
    }

    private void showHint(HintCarModelEntity model) {
        HinCarPortInfoDialog dialog = new HinCarPortInfoDialog(requireActivity(), model);
        dialog.setOnClickListener(new HinCarPortInfoDialog.OnClickListener() {
            @Override
            public void navigate2CarDetail(HintCarModelEntity car) {
                MotorDetailActivity2.Starter.start(requireActivity(), String.valueOf(car.goodId));
            }

            @Override
            public void navigate2OpenNotification(HintCarModelEntity car) {
                dialog.dismiss();
                NotificationUtil.startNotificationSwitchActivity(requireActivity());
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        hintHelper.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
