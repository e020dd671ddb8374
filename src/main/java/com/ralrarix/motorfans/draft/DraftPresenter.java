/*
 * The drafts list is the adapter's only data: getLocalDrafts replaces it from DraftUtil and
 * notifies a full change, and deleteDraftEntity drops one row. Row listeners are set in
 * onBindViewHolder and lead to edit, to the view's delete dialog, or to send. The view reference
 * is cleared by onDestroy and checked for null before every call into it, and init attaches the
 * adapter to the RecyclerView.
 */
package com.ralrarix.motorfans.draft;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.edit.PublishService;
import com.ralrarix.motorfans.edit.QuickPublishActivity;
import com.ralrarix.motorfans.edit.RichPublishActivity;
import com.ralrarix.motorfans.edit.po.PublishParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the user's drafts, newest first, in DraftActivity: a tap opens the draft in its editor
 * (8 and 11 the quick editor, the others the rich one), a long press asks to delete it, and the
 * send button publishes it.
 */
public class DraftPresenter {

    private Contact.View view;
    private final List<DraftEntity> drafts = new ArrayList<>();
    private final RecyclerView.Adapter<DraftHolder> adapter = new RecyclerView.Adapter<DraftHolder>() {
        @NonNull
        @Override
        public DraftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DraftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_draft, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DraftHolder holder, int position) {
            final DraftEntity entity = drafts.get(position);
            // Drafts whose data is not a PublishParams still show, with the kind name as title and
            // an empty description.
            PublishParams params = entity.getData() instanceof PublishParams ? (PublishParams) entity.getData() : null;
            // For example, a type 10 draft with an empty title is listed as 回答.
            String title = params == null || TextUtils.isEmpty(params.title) ? getTypeName(entity.getType()) : params.title;
            holder.title.setText(title);
            holder.description.setText(params == null ? "" : params.getDraftDes());
            // The click casts the row's context to Activity, so the list must be inflated with an
            // Activity context.
            holder.itemView.setOnClickListener(v -> edit((Activity) v.getContext(), entity));
            holder.itemView.setOnLongClickListener(v -> {
                if (view != null) view.displayDeleteDialog(entity);
                return true;
            });
            // The row layout must contain fl_operation, because the listener is set on it without
            // a null check.
            holder.itemView.findViewById(R.id.fl_operation).setOnClickListener(v -> send(v.getContext(), entity));
        }

        @Override
        public int getItemCount() {
            return drafts.size();
        }
    };

    public DraftPresenter(Contact.View view) {
        this.view = view;
    }

    public void init(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    /** Reads the drafts from disk again, newest first. */
    public void getLocalDrafts() {
        List<DraftEntity> loaded = DraftUtil.loadDrafts();
        // Sorts by time, newest first: drafts saved at 300 and 500 ms come out 500, then 300.
        Collections.sort(loaded, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        drafts.clear();
        drafts.addAll(loaded);
        adapter.notifyDataSetChanged();
        if (view != null) view.dismissStateView();
    }

    public void deleteDraftEntity(DraftEntity entity) {
        // indexOf relies on DraftEntity.equals, which that class does not override, so only the
        // very instance held in the list is found.
        int index = drafts.indexOf(entity);
        if (index >= 0) {
            drafts.remove(index);
            // Only the removed row is notified; a draft that is not in the list changes nothing.
            adapter.notifyItemRemoved(index);
        }
    }

    /** 8 动态, 10 回答, 11 问题, every other kind 文章 (as DraftFragment names them). */
    public String getTypeName(int type) {
        switch (type) {
            case 8:
                return "动态";
            case 10:
                return "回答";
            case 11:
                return "问题";
            default:
                return "文章";
        }
    }

    private void edit(Activity activity, DraftEntity entity) {
        // Kinds 8 and 11 go to the quick editor; 9, 10, 12 and any unknown kind fall through to
        // the rich editor.
        switch (entity.getType()) {
            case 8:
            case 11:
                QuickPublishActivity.newPublish(activity, entity);
                break;
            default:
                RichPublishActivity.newInstance(activity, entity);
                break;
        }
    }

    private void send(android.content.Context context, DraftEntity entity) {
        // Drafts without PublishParams data are skipped silently, with no toast.
        if (!(entity.getData() instanceof PublishParams)) {
            return;
        }
        // the editors' checks (a moment has no title; a question needs no text)
        PublishParams params = (PublishParams) entity.getData();
        // Every kind except 8 needs a title, so a type 9 draft with no title stops here with a
        // toast.
        if (entity.getType() != 8 && params.isTitleNull()) {
            com.zenderen.android.util.OrangeToast.showToast("请填写标题");
            return;
        }
        // The content may be empty only when params.type is "ask_self".
        if (params.isContentNull() && !"ask_self".equals(params.type)) {
            com.zenderen.android.util.OrangeToast.showToast(R.string.mf_publish_null);
            return;
        }
        if (view != null) view.displaySendInfo();
        // The draft's id goes to the service along with the params; the view is told before the
        // service starts.
        PublishService.newInstance(context, entity.getId(), (PublishParams) entity.getData());
    }

    public void onDestroy() {
        // Once the view is null, row listeners and reloads no longer call into the destroyed
        // screen; the adapter and its list stay.
        view = null;
    }

    static class DraftHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        DraftHolder(android.view.View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_draft);
            description = itemView.findViewById(R.id.tv_des_draft);
        }
    }
}
