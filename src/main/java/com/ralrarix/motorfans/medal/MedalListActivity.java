package com.ralrarix.motorfans.medal;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's medal list: the completion figures over the medals.
 * Nothing in the tree opens it; it is here for its ButterKnife binding.
 */
public class MedalListActivity extends AppCompatActivity {
    TextView mTvPercent;
    TextView mTvComplete;
    TextView mTvTotal;
    RecyclerView mRecyclerMedalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_list);
        ButterKnife.bind(this);
    }

    void onBackIconClick() {
        finish();
    }
}
