package com.ralrarix.motorfans.modules.mine.follow;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import butterknife.ButterKnife;
import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;

/**
 * Another version's follows page: a bar over tabs and their pager.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class FollowsPageActivity extends AppCompatActivity {
    ImageView mBarBack;
    TextView mBarTitle;
    XTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follows_page);
        ButterKnife.bind(this);
    }
}
