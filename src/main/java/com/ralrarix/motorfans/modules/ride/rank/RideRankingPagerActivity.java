/*
 * Hosts the ride ranking as two swipeable pages, "all" and "friend", built by RankingPagerAdapter
 * from a title and a key for each page. The title bar is bound to the pager, and each page
 * selection is logged. Before the superclass restores state, onCreate blanks the saved entry under
 * MTMainActivity.FRAGMENTS_TAG. The back icon in the title bar closes the activity.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenderen.android.framework.CommonActivity;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.view.bar.BarStyle2;

import java.util.Arrays;
import java.util.List;

public class RideRankingPagerActivity extends CommonActivity {
    /**
     * The second key is the same string that RankDataSet compares against to apply its friend-list
     * rule.
     */
    private static final List<RankingPagerAdapter.RankingPager> rankingPagers = Arrays.asList(
            new RankingPagerAdapter.RankingPager("全部", "rank_pager_all"),
            new RankingPagerAdapter.RankingPager("好友", "rank_pager_friend")
    );
    private BarStyle2 titleBar;
    private ViewPager viewPager;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RideRankingPagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This has to run before super.onCreate, which is the step that reads the bundle.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable(MTMainActivity.FRAGMENTS_TAG, null);
        }
        // Logged on every creation of the activity, including a recreation with saved state.
        MotorLogManager.track("P_30088");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.ride_rank_bar);
        viewPager = findViewById(R.id.ride_rank_vp);

        viewPager.setAdapter(new RankingPagerAdapter(getSupportFragmentManager(), rankingPagers));
        titleBar.bindViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 0 logs "全部" and any other position logs "好友". This is correct only
                // while exactly two pages exist.
                if (position == 0) {
                    MotorLogManager.track("A_300880239", Pair.create("tag", "全部"));
                } else {
                    MotorLogManager.track("A_300880239", Pair.create("tag", "好友"));
                }
            }
        });

    }

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_ride_ranking_pager;
    }

    @Override
    protected void initListener() {
        titleBar.displayLeft(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RideRankingPagerActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
    }


}
