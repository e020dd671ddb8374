/*
 * Shows one configuration item as a table row: its name, then a horizontal nested list with one
 * ResultLabelVH2 cell per style's value. setData finds the longest non-null value and puts it in
 * the hidden fake text, so the row's height follows that value. It then hands the value list to
 * the holder's own private adapter and redraws every cell. Item carries the data and can tell
 * whether all the values read the same.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.ArrayList;
import java.util.List;

/**
 * A configuration item's row: its name, then each style's value in a column. The hidden fake text
 * holds the longest value, so the row is as tall as its tallest value.
 */
public class ResultItemVH2 extends AbsViewHolder2<ResultItemVH2.Item> {

    /** An item's name and the styles' values, in the columns' order. */
    public static final class Item {
        public final String name;
        public final List<String> values;

        public Item(String name, List<String> values) {
            this.name = name;
            this.values = values;
        }

        /** Whether every style has the same value. */
        public boolean allSame() {
            for (String value : values) {
                // Values are compared through String.valueOf, so two nulls match each other as
                // "null": [null, null] is the same, ["1", null] is not. An empty list gives true,
                // because the loop never reaches values.get(0).
                if (!String.valueOf(value).equals(String.valueOf(values.get(0)))) return false;
            }
            return true;
        }
    }

    TextView mTextFake;
    TextView mTextName;
    RecyclerView mRecyclerView;

    private final ValuesAdapter adapter = new ValuesAdapter();

    public ResultItemVH2(View itemView) {
        super(itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    public static ResultItemVH2 create(ViewGroup parent) {
        return new ResultItemVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_compare_result_item, parent, false));
    }

    @Override
    public void setData(Item item) {
        mTextName.setText(item.name);
        // Starting from "" skips null values, and ties keep the first one met. For example, ["12",
        // "125cc", "abc"] gives "125cc", the only one with five characters.
        String longest = "";
        for (String value : item.values) {
            if (value != null && value.length() > longest.length()) longest = value;
        }
        mTextFake.setText(longest);
        // The adapter is given item.values itself rather than a copy, and notifyDataSetChanged
        // rebinds every cell. Without that call the nested list would keep showing the previous
        // row's values.
        adapter.values = item.values;
        adapter.notifyDataSetChanged();
    }

    private static final class ValuesAdapter extends RecyclerView.Adapter<ResultLabelVH2> {
        List<String> values = new ArrayList<>();

        @NonNull
        @Override
        public ResultLabelVH2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ResultLabelVH2.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultLabelVH2 holder, int position) {
            holder.setData(values.get(position));
        }

        @Override
        public int getItemCount() {
            return values.size();
        }
    }
}
