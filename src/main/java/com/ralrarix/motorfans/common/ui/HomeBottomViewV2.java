package com.ralrarix.motorfans.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.NumBadge;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The main screen's bottom bar: four tabs (home, cars, news, mine) and the publish button in the
 * middle. A click on a tab selects it and tells the listener; the badges show unread counts.
 */
public class HomeBottomViewV2 extends FrameLayout {

    /** Tab positions, in the order of {@link #textViews}. */
    public static final int TAB_HOME = 0;
    public static final int TAB_CARS = 1;
    public static final int TAB_NEWS = 2;
    public static final int TAB_MINE = 3;

    private static final float ALPHA_SELECTED = 1f;
    private static final float ALPHA_NORMAL = 0.5f;

    /** Told when the user picks a tab or the publish button. */
    public interface OnTabSelectListener {
        void onTabSelected(int position);

        void onPublishClick();
    }

    @BindView(R.id.iv_publish)
    ImageView vPublishIV;
    @BindView(R.id.iv_gif)
    ImageView vGifIV;
    @BindView(R.id.layout_home)
    View tab1;
    @BindView(R.id.main_bottom_bar_sign)
    ImageView mainBottomBarSign;
    @BindView(R.id.mine_notification_num)
    public View mineNotificationNum;
    @BindView(R.id.tab_newsnum_1)
    View vTab1NewsNum;
    @BindView(R.id.tab_1_icon)
    View iconTab1;
    @BindView(R.id.tab_newsnum_3)
    public View vTab3NewsDot;
    @BindView(R.id.tab3_num)
    public NumBadge vTab3NewsNumBadge;
    @BindViews({R.id.tab_text_1, R.id.tab_text_2, R.id.tab_text_3, R.id.tab_text_4})
    List<LottieAnimationView> textViews;

    private OnTabSelectListener onTabSelectListener;
    private int selectedTab = -1;

    public HomeBottomViewV2(Context context) {
        this(context, null);
    }

    public HomeBottomViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.app_view_home_bottom_v2, this);
        ButterKnife.bind(this, view);
        showSelected();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /** Marks the tab at position as the shown one (does not call the listener). */
    public void setSelectedTab(int position) {
        if (position < TAB_HOME || position > TAB_MINE) {
            return;
        }
        selectedTab = position;
        showSelected();
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /** Shows the home tab's unread mark when num is positive, hides it otherwise. */
    public void bindHomeNewsNum(int num) {
        vTab1NewsNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tab_1_icon, R.id.tab_text_1, R.id.tab_text_2, R.id.fl_fabu, R.id.layout_news, R.id.layout_mine})
    void onTabClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_fabu) {
            if (onTabSelectListener != null) {
                onTabSelectListener.onPublishClick();
            }
            return;
        }
        int position;
        if (id == R.id.tab_1_icon || id == R.id.tab_text_1) {
            position = TAB_HOME;
        } else if (id == R.id.tab_text_2) {
            position = TAB_CARS;
        } else if (id == R.id.layout_news) {
            position = TAB_NEWS;
        } else if (id == R.id.layout_mine) {
            position = TAB_MINE;
        } else {
            return;
        }
        setSelectedTab(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(position);
        }
    }

    private void showSelected() {
        for (int i = 0; i < textViews.size(); i++) {
            LottieAnimationView tab = textViews.get(i);
            boolean selected = i == selectedTab;
            tab.setSelected(selected);
            tab.setAlpha(selected ? ALPHA_SELECTED : ALPHA_NORMAL);
        }
    }
}
