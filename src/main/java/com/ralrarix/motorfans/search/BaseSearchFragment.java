package com.ralrarix.motorfans.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.zenderen.android.framework.CommonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the search result screen (SearchMainActivity): searches its kind of result for the
 * screen's keyword, a page at a time (the next page when the list is scrolled to its end), and
 * lists them; a tapped row opens what it shows. The views are public because each tab's binding
 * (in the tab's own package) fills them.
 */
public abstract class BaseSearchFragment extends CommonFragment {

    public RecyclerView vRecyclerView;
    public LinearLayout vCarTipLL;
    public TextView vCarTipTV;
    public TextView vRelatedTV;

    protected String keyword = "";
    protected int page = 1;
    private boolean hasMore;
    private boolean loading;
    private boolean searched;
    protected final ResultAdapter adapter = new ResultAdapter();
    /** The request of the page being searched (disposed with the view). */
    protected io.reactivex.disposables.Disposable request;

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_search_base;
    }

    /** Asks for the page of results of the keyword; answer with showResults or showSearchError. */
    protected abstract void fetch(String keyword, int page);

    @Override
    protected void initView() {
        vRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vRecyclerView.setAdapter(adapter);
        vRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    loading = true;
                    fetch(keyword, page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (!searched && !TextUtils.isEmpty(keyword)) {
            search(keyword);
        }
    }

    /** Searches the word from its first page (once the views are there, else when they are). */
    public void search(String word) {
        keyword = word == null ? "" : word.trim();
        searched = false;
        if (vRecyclerView == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        searched = true;
        loading = true;
        fetch(keyword, 1);
    }

    @Override
    public void onDestroyView() {
        if (request != null) request.dispose();
        super.onDestroyView();
    }

    public String getKeyword() {
        return keyword;
    }

    /** The rows of a page: the first page replaces the list, later ones are added to it. */
    public void showResults(int page, @Nullable List<Row> rows, boolean more) {
        loading = false;
        this.page = page;
        hasMore = more && rows != null && !rows.isEmpty();
        if (page <= 1) {
            adapter.rows.clear();
        }
        if (rows != null) {
            adapter.rows.addAll(rows);
        }
        adapter.notifyDataSetChanged();
        if (adapter.rows.isEmpty()) {
            showEmptyView();
        } else {
            dismissStateView();
        }
    }

    public void showSearchError() {
        loading = false;
        if (adapter.rows.isEmpty()) {
            showErrorView(() -> search(keyword));
        }
    }

    /** One result: its title, a line under it, a picture, and what a tap opens. */
    public static class Row {
        public final String title;
        public final String desc;
        public final String img;
        public final Runnable open;

        public Row(String title, String desc, String img, Runnable open) {
            this.title = title;
            this.desc = desc;
            this.img = img;
            this.open = open;
        }
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView desc;

        RowHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_search_cover);
            title = itemView.findViewById(R.id.tv_search_title);
            desc = itemView.findViewById(R.id.tv_search_desc);
        }
    }

    public static final class ResultAdapter extends RecyclerView.Adapter<RowHolder> {
        final List<Row> rows = new ArrayList<>();

        public List<Row> getRows() {
            return rows;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_item_search_result, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Row row = rows.get(position);
            holder.title.setText(row.title);
            holder.desc.setText(row.desc);
            holder.desc.setVisibility(TextUtils.isEmpty(row.desc) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(row.img)) {
                holder.cover.setVisibility(View.GONE);
            } else {
                holder.cover.setVisibility(View.VISIBLE);
                Glide.with(holder.cover).load(row.img).into(holder.cover);
            }
            holder.itemView.setOnClickListener(v -> {
                if (row.open != null) row.open.run();
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
