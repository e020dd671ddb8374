package com.ralrarix.motorfans.message.system;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.CommonActivity;

/**
 * The system messages page of another version's news page, as its ButterKnife binding has it;
 * nothing in the tree opens it.
 */
public class MessageSystemDetailActivity extends CommonActivity {
    SwipeRefreshLayout vPtrFrame;
    RecyclerView vRecyclerView;
    ImageView vBackIV;
    TextView tvTitle;

    @Override
    protected int setContentViewId() {
        return R.layout.app_activity_message_system_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
