package com.ralrarix.motorfans.message.notify.sub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.CommonFragment;

/**
 * A list of one kind of notification (likes and collections...) of another version's news page,
 * as its ButterKnife binding has it; nothing in the tree opens it.
 */
public class MessageSubListFragment extends CommonFragment {
    SwipeRefreshLayout vPtrFrame;
    RecyclerView vRecyclerView;

    @Override
    protected int setContentViewId() {
        return R.layout.app_fragment_message_sub_list;
    }
}
