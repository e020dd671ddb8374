package com.ralrarix.motorfans.modules.mine.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;

/**
 * Another version's list of followed users or tags: a refresh layout around a list.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class FollowsListFragment extends Fragment {
    SwipeRefreshLayout vSwipeRefreshLayout;
    RecyclerView vRecyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follows_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
