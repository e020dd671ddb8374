/*
 * Shows the collections screen: a title bar with a back button and a tab pager that holds one
 * CollectionsListFragment under one tab. onCreate builds everything, and onDestroy releases the
 * ButterKnife binding.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.adapter.GeneralFragmentPagerAdapter;

import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** "我的收藏": the signed-in user's collections (the Mine tab's collect count opens it). */
public class CollectionsPageActivity extends AppCompatActivity {

    ImageView mBarBack;
    TextView mBarTitle;
    XTabLayout mTabLayout;
    ViewPager mViewPager;

    private Unbinder unbinder;

    public static void startActivity(Context context) {
        // The given context starts the activity as is, with no extra flags.
        context.startActivity(new Intent(context, CollectionsPageActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_collections_page);
        unbinder = ButterKnife.bind(this);
        mBarTitle.setText(R.string.mine_collection_title);
        mBarBack.setOnClickListener(v -> finish());
        // The fragment list and the title list are matched by index: one page with one title.
        mViewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(),
                Collections.singletonList(CollectionsListFragment.newInstance()),
                Collections.singletonList(getString(R.string.mine_collection_tab_content))));
        // Tabs are made from the adapter's page titles, so the single tab shows the content title.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
