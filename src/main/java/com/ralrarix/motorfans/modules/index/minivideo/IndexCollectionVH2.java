/*
 * Binds an IndexCollectionVoImpl: the title goes to a text view and the module list to a
 * horizontal RecyclerView whose adapter lives in this holder. The holder keeps the last bound VO
 * so the "more" link can pass its module id, type and title to ItemInteract. Creator carries the
 * interact, style and more-link flag into each holder it makes.
 */
package com.ralrarix.motorfans.modules.index.minivideo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.group.GroupEvent;
import com.ralrarix.motorfans.modules.home.bean.ModuleEntity;
import com.ralrarix.motorfans.modules.home.vo.IndexCollectionVoImpl;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.IViewHolder;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A feed collection block: its title, the "more" link (style 1, the search block, shows the more
 * link only when asked to), and a horizontal row of its entries; a tap on an entry opens its author.
 */
public class IndexCollectionVH2 extends AbsViewHolder2<IndexCollectionVoImpl> {

    /**
     * Callbacks to the host; of these, this holder calls only navigate2CollectionMore and
     * notifyUpdateItemEvent.
     */
    public interface ItemInteract {
        GroupEvent delegateFollowEvent();

        void navigate2CollectionMore(String moduleId, String type, String title);

        void navigate2MoreCar(String moreType);

        void notifyCacheCtrData(List<IndexItemEntity> list);

        void notifyUpdateItemEvent(String id, String type);

        void notifyUpdateCtrData(IndexMiniVideoSubVO2 indexMiniVideoSubVO2);
    }

    TextView miniVideoTitle;
    RecyclerView miniVideoRecycler;
    TextView vCollectionMoreTV;

    /**
     * May be null; every call through it is checked first.
     */
    private final ItemInteract itemInteract;
    /**
     * One adapter per holder, reused across binds; setData replaces its entries.
     */
    private final EntriesAdapter entriesAdapter = new EntriesAdapter();
    private IndexCollectionVoImpl data;

    public IndexCollectionVH2(View itemView, ItemInteract itemInteract, int style, boolean displayRightMoreIcon) {
        super(itemView);
        this.itemInteract = itemInteract;
        // ButterKnife fills the view fields here, so this must come before the lines below touch
        // them.
        ButterKnife.bind(this, itemView);
        miniVideoRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        miniVideoRecycler.setAdapter(entriesAdapter);
        // Hidden only for style 1 without displayRightMoreIcon: style 0 shows it, as does style 1
        // with the flag true.
        vCollectionMoreTV.setVisibility(style == 1 && !displayRightMoreIcon ? View.GONE : View.VISIBLE);
        vCollectionMoreTV.setOnClickListener(v -> {
            // data is null until the first setData, so a tap before that does nothing.
            if (data != null && this.itemInteract != null) {
                this.itemInteract.navigate2CollectionMore(data.getModuleId(), data.getType(), data.getTitle());
            }
        });
    }

    @Override
    public void setData(IndexCollectionVoImpl data) {
        this.data = data;
        miniVideoTitle.setText(data.getTitle());
        entriesAdapter.setEntries(data.getModuleList());
    }

    private final class EntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ModuleEntity> entries = new ArrayList<>();

        void setEntries(List<ModuleEntity> list) {
            // The entries are copied rather than held, and a null list empties the row.
            entries.clear();
            if (list != null) entries.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_index_collection_entry, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ModuleEntity entry = entries.get(position);
            TextView name = holder.itemView.findViewById(R.id.index_collection_entry_name);
            // An entry without an author shows an empty name.
            name.setText(entry.getAuthor() == null ? "" : entry.getAuthor().auther);
            holder.itemView.setOnClickListener(v -> {
                // The author id is sent as text with the type "user_detail", and an entry without
                // an author ignores taps. The entry is captured per bind, so a recycled row
                // reports the entry it now shows.
                if (itemInteract != null && entry.getAuthor() != null) {
                    itemInteract.notifyUpdateItemEvent(String.valueOf(entry.getAuthor().autherid), "user_detail");
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;
        private final int style;
        private final boolean displayRightMoreIcon;

        /** The home feed's block (style 0). */
        public Creator(ItemInteract itemInteract) {
            // Keeps the more link shown, since style 0 never hides it.
            this(itemInteract, 0, false);
        }

        public Creator(ItemInteract itemInteract, int style, boolean displayRightMoreIcon) {
            this.itemInteract = itemInteract;
            this.style = style;
            this.displayRightMoreIcon = displayRightMoreIcon;
        }

        @Override
        public IViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_index_collection, parent, false);
            return new IndexCollectionVH2(view, itemInteract, style, displayRightMoreIcon);
        }
    }
}
