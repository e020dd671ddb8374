package com.ralrarix.motorfans.modules.mine.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;

/**
 * Another version's list of the user's posts: a refresh layout with a sticky header.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class RecordsListFragment extends Fragment {
    FixedSwipeRefreshLayout vPtrFrame;
    FakeStickyHeaderContainer stickyHeaderContainer;
    View sticky;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_records_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
