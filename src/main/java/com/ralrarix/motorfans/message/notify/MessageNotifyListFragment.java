package com.ralrarix.motorfans.message.notify;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.CommonFragment;

/**
 * The notifications tab of another version's news page (MessagePageFragment), as its ButterKnife
 * binding has it; nothing in the tree opens it.
 */
public class MessageNotifyListFragment extends CommonFragment {
    SwipeRefreshLayout vPtrFrame;
    RecyclerView vRecyclerView;

    @Override
    protected int setContentViewId() {
        return R.layout.app_fragment_message_notify_list;
    }
}
