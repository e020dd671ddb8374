/*
 * Shows the styles on the compare list, as the database holds them, as rows that can be checked;
 * the page that holds this fragment keeps which styles are checked. onViewCreated binds the list,
 * attaches the adapter and calls refresh, which reloads the candidates from
 * CarCompareCandidatesDaoImpl and redraws. Each CompareSelectVH asks that page, when it implements
 * CompareSelectVH.ItemInteract, whether its style is checked, and tells it when the user flips
 * one.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.vh.CompareSelectVH;

import java.util.ArrayList;
import java.util.List;

/**
 * The styles of the compare list, checked as the page that holds it (a CompareSelectVH.ItemInteract)
 * says.
 */
public class CompareSelectFragment extends Fragment {

    RecyclerView mRecyclerView;

    /**
     * The rows, in the order findAllCandidates returns them. refresh replaces the whole list, and
     * the adapter reads it by position.
     */
    private final List<MotorStyleCompareHistory> candidates = new ArrayList<>();
    private final RecyclerView.Adapter<CompareSelectVH> adapter = new RecyclerView.Adapter<CompareSelectVH>() {
        @NonNull
        @Override
        public CompareSelectVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Holders get the page as their ItemInteract only when it implements that interface.
            // With null, every row binds unchecked and flips are reported to no one.
            return CompareSelectVH.create(parent, getActivity() instanceof CompareSelectVH.ItemInteract
                    ? (CompareSelectVH.ItemInteract) getActivity() : null);
        }

        @Override
        public void onBindViewHolder(@NonNull CompareSelectVH holder, int position) {
            holder.setData(candidates.get(position));
        }

        @Override
        public int getItemCount() {
            return candidates.size();
        }
    };

    public static CompareSelectFragment newInstance() {
        return new CompareSelectFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_compare_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRecyclerView is used on the next lines, so this binding call has to come first.
        new CompareSelectFragment_ViewBinding(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setAdapter(adapter);
        // The first load runs only once the list has its layout manager and adapter.
        refresh();
    }

    /** Lists the compare list again, as the database holds it now. */
    public void refresh() {
        // Clearing first means a candidate no longer in the database drops out, not just the new
        // ones added.
        candidates.clear();
        candidates.addAll(CarCompareCandidatesDaoImpl.getInstance().findAllCandidates());
        // Every row is redrawn, because refresh has no record of which rows changed.
        adapter.notifyDataSetChanged();
    }
}
