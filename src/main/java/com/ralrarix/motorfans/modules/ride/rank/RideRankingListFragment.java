/*
 * Shows one group's ride ranking as three fixed pages (week, month and all-time) in a pager the
 * user cannot swipe, so three check boxes are the only way to switch pages. The group tag arrives
 * through newInstance and is read back from the arguments in onCreate, so it is also available
 * after the fragment is recreated. initData needs the pager that initView finds, and initListener
 * needs the boxes. initListener wires the boxes through SingleChecked and then clicks the week
 * box, so the first page is selected and logged as soon as the listener is in place.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import android.os.Bundle;
import android.util.Pair;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.ui.ScrollableViewPager;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RideRankingListFragment extends CommonFragment {


    public static RideRankingListFragment newInstance(String groupTag) {
        RideRankingListFragment fragment = new RideRankingListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GROUP_TAG, groupTag);
        fragment.setArguments(args);
        // The field is also set directly, so it holds the tag even before onCreate reads it back
        // from the arguments.
        fragment.setGroupTag(groupTag);
        return fragment;
    }
    ScrollableViewPager viewPager;
    private CheckBox weekCheckBox;
    private CheckBox monthCheckBox;
    private CheckBox allCheckBox;
    private String groupTag;
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private static final String KEY_GROUP_TAG = "group_tag";

    private void setGroupTag(String groupTag) {
        this.groupTag = groupTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupTag = getArguments().getString(KEY_GROUP_TAG);
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_fg_ride_ranking_list;
    }

    @Override
    protected void initView() {
        viewPager = rootView.findViewById(R.id.ranking_list_vp);
        // Swiping is turned off so the visible page can never differ from the checked box, because
        // pages change only through selectTab.
        viewPager.setAllowUserScrollable(false);
        weekCheckBox = rootView.findViewById(R.id.rank_cb_week);
        monthCheckBox = rootView.findViewById(R.id.rank_cb_month);
        allCheckBox = rootView.findViewById(R.id.rank_cb_all);


    }

    @Override
    protected void getIntentInfo() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

        // List order fixes the page indexes (week 0, month 1, all-time 2), and selectTab depends
        // on these indexes. Every item carries the same group tag.
        List<SubFgAdapter.ItemInfo> itemInfos = Arrays.asList(new SubFgAdapter.ItemInfo(groupTag, Contact.Presenter.RANK_TYPE_WEEK, "周榜")
                , new SubFgAdapter.ItemInfo(groupTag, Contact.Presenter.RANK_TYPE_MONTH, "月榜")
                , new SubFgAdapter.ItemInfo(groupTag, Contact.Presenter.RANK_TYPE_ALL_HISTORY, "总榜")
        );

        SubFgAdapter adapter = new SubFgAdapter(getChildFragmentManager(), itemInfos);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three ranking pages alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(itemInfos.size());
    }

    @Override
    protected void initListener() {
        // SingleChecked calls this listener for every box on each click, passing true only for the
        // clicked box. The early return ensures that only the chosen box logs an event and
        // switches the page.
        checkedListener = (buttonView, isChecked) -> {
            if (!isChecked) {
                return;
            }
            // This local shadows the field. It holds a display name derived from the tag and is
            // used only as the tracked "tab" value.
            String groupTag = Contact.Presenter.GroupTag.Helper.name(this.groupTag);
            switch (buttonView.getId()) {
                case R.id.rank_cb_week: {
                    MotorLogManager.track("A_300880241", Pair.create("tag", "周榜"), Pair.create("tab", groupTag));
                    selectTab(Contact.Presenter.RANK_TYPE_WEEK);
                }
                break;
                case R.id.rank_cb_month: {
                    MotorLogManager.track("A_300880241", Pair.create("tag", "月榜"), Pair.create("tab", groupTag));
                    selectTab(Contact.Presenter.RANK_TYPE_MONTH);
                }
                break;
                case R.id.rank_cb_all: {
                    MotorLogManager.track("A_300880241", Pair.create("tag", "总榜"), Pair.create("tab", groupTag));
                    selectTab(Contact.Presenter.RANK_TYPE_ALL_HISTORY);
                }
                break;
            }
        };
        List<CheckBox> checkBoxes = Arrays.asList(weekCheckBox, monthCheckBox, allCheckBox);
        bindCheckBoxes(checkBoxes);
        // The click runs through SingleChecked, so the week box is checked, the event is tracked
        // and page 0 is shown. This call must come after bindCheckBoxes.
        weekCheckBox.performClick();

    }

    /**
     * Every box maps to the same checked listener. The shared SingleChecked instance replaces each
     * box's click listener, so one click updates the whole group.
     */
    private void bindCheckBoxes(List<CheckBox> checkBoxes) {
        Map<CompoundButton, CompoundButton.OnCheckedChangeListener> map = new HashMap<>();
        for (CompoundButton it : checkBoxes) {
            map.put(it, checkedListener);
        }
        SingleChecked singleChecked = new SingleChecked(map);
        for (CompoundButton box : checkBoxes) box.setOnClickListener(singleChecked);
    }

    /**
     * Maps a rank type to its page index. A type that matches none of the three cases leaves the
     * current page unchanged.
     */
    private void selectTab(String type) {
        switch (type) {
            case Contact.Presenter.RANK_TYPE_WEEK:
                viewPager.setCurrentItem(0);
                break;
            case Contact.Presenter.RANK_TYPE_MONTH:
                viewPager.setCurrentItem(1);
                break;
            case Contact.Presenter.RANK_TYPE_ALL_HISTORY:
                viewPager.setCurrentItem(2);
                break;
        }
    }

}
