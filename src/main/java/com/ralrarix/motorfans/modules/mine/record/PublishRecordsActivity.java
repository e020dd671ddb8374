package com.ralrarix.motorfans.modules.mine.record;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import butterknife.ButterKnife;
import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.NumBadge;

/**
 * Another version's page of the user's posts: a bar with the drafts count over tabs and their pager.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class PublishRecordsActivity extends AppCompatActivity {
    ImageView mBarBack;
    TextView mBarDraft;
    NumBadge mBarDraftCount;
    XTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_records);
        ButterKnife.bind(this);
    }
}
