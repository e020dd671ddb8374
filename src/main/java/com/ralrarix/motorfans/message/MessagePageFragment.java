package com.ralrarix.motorfans.message;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.util.NotificationUtil;

/**
 * The tabbed news page of another version (notifications, likes and collections, system
 * messages), as its ButterKnife binding has it; nothing in the tree opens it (the news tab is
 * IndexChatListFragment).
 */
public class MessagePageFragment extends CommonFragment {
    SlidingTabLayout mTabStrip;
    ViewPager vViewPager;
    TextView vRightTV;
    RelativeLayout vBottomRL;
    ImageView vBackIV;
    TextView vAllReadTV;
    TextView vDeleteTV;
    FrameLayout mLayoutNotification;

    @Override
    protected int setContentViewId() {
        return R.layout.app_fragment_message_page;
    }

    /** The banner shown while notifications are off opens the system's notification switch. */
    void openSystemNotification() {
        NotificationUtil.startNotificationSwitchActivity(getActivity());
    }
}
