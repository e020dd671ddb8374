package com.ralrarix.motorfans.common.base.adapter.data;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.IViewHolder;

/**
 * The app's own list data: the items a RvAdapter shows, with the mapping of their classes (or, by
 * a DVRelation, sub-types of one class) to view types and cell creators. Each item hands itself to
 * the cell made for it. The mapping is Pandora's DataVhMappingPool, fed with this data set's
 * relations and creators.
 */
public abstract class DataSet {

    public interface Data<DA, VH extends AbsViewHolder> {
        void setToViewHolder(VH viewHolder);
    }

    /**
     * Ties a data class to up to one2N view types: subTypeToken names an item's sub-type and
     * getVhCreator makes the cell for it.
     */
    public interface DVRelation<T> {
        Class<T> getDataClz();

        int one2N();

        String subTypeToken(@NonNull T data);

        ViewHolderCreator getVhCreator(@NonNull String subTypeToken);
    }

    /**
     * The item that stands for a state of the list in place of rows (a StateView state: error 1,
     * empty 2, content 3, loading 4).
     */
    public static class StateViewData implements Data<StateViewData, AbsViewHolder<StateViewData>> {
        public int state;

        public StateViewData(int state) {
            this.state = state;
        }

        @Override
        public void setToViewHolder(AbsViewHolder<StateViewData> viewHolder) {
            viewHolder.setData(this);
        }
    }

    /** Hands the pool the cell that a creator of this data set makes. */
    private static final class PoolCreator extends osp.leobert.android.pandora.rv.ViewHolderCreator {
        private final ViewHolderCreator creator;

        PoolCreator(ViewHolderCreator creator) {
            this.creator = creator;
        }

        @SuppressWarnings("unchecked")
        @Override
        public IViewHolder createViewHolder(ViewGroup parent) {
            IViewHolder cell = creator.createViewHolder(parent);
            return new MadeCell(cell instanceof AbsViewHolder ? (AbsViewHolder<?>) cell
                    : new PandoraCell((AbsViewHolder2<Object>) cell));
        }
    }

    /**
     * A card written for the Pandora adapter (an AbsViewHolder2, e.g. the feed's small-picture and
     * grid cards) as a cell of this data set: it shows the card's view and hands the card its data
     * and its window events.
     */
    private static final class PandoraCell extends AbsViewHolder<Object> {
        private final AbsViewHolder2<Object> card;

        PandoraCell(AbsViewHolder2<Object> card) {
            super(card.itemView);
            this.card = card;
        }

        @Override
        public void bindViews() {
            // the card found its views when it was made
        }

        @Override
        public void setData(Object data) {
            card.setData(data);
        }

        @Override
        public void onViewAttachedToWindow() {
            card.onViewAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow() {
            card.onViewDetachedFromWindow();
        }
    }

    /** A cell made through the pool; createViewHolderV2 takes it out again. */
    private static final class MadeCell implements IViewHolder<Object> {
        final AbsViewHolder<?> cell;

        MadeCell(AbsViewHolder<?> cell) {
            this.cell = cell;
        }

        @Override
        public void setData(Object data) {
        }

        @Override
        public void accept(Visitor visitor) {
            visitor.visit(this);
        }
    }

    /** A relation of this data set as the pool's relation. */
    private static final class PoolRelation<T> implements DataVhMappingPool.DVRelation<T> {
        private final DVRelation<T> relation;

        PoolRelation(DVRelation<T> relation) {
            this.relation = relation;
        }

        @Override
        public Class<T> getDataClz() {
            return relation.getDataClz();
        }

        @Override
        public int one2N() {
            return relation.one2N();
        }

        @NonNull
        @Override
        public String subTypeToken(@NonNull T data) {
            return relation.subTypeToken(data);
        }

        @Override
        public osp.leobert.android.pandora.rv.ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
            return new PoolCreator(relation.getVhCreator(subTypeToken));
        }
    }

    private final DataVhMappingPool pool = new DataVhMappingPool();
    private final List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();

    public abstract int getCount();

    public abstract Data getItem(int position);

    public <T> void registerDVRelation(Class<T> dataClz, ViewHolderCreator creator) {
        pool.registerDV(dataClz, new PoolCreator(creator));
    }

    /**
     * A later relation for the same class replaces the earlier one.
     */
    public void registerDVRelation(DVRelation<?> relation) {
        pool.registerDV(new PoolRelation<>(relation));
    }

    public int getItemViewTypeV2(int position) {
        return pool.getItemViewType(getItem(position));
    }

    public AbsViewHolder createViewHolderV2(ViewGroup parent, int viewType) {
        return ((MadeCell) pool.createViewHolder(parent, viewType)).cell;
    }

    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        for (RecyclerView.Adapter<?> bound : adapters) {
            if (bound == adapter) return;
        }
        adapters.add(adapter);
    }

    /**
     * Refreshes every adapter that shows this data set.
     */
    public void notifyChanged() {
        for (RecyclerView.Adapter<?> adapter : new ArrayList<>(adapters)) {
            adapter.notifyDataSetChanged();
        }
    }

    /** A plain list of items, shown in their order. */
    public static class ListDataSet<T extends Data> extends DataSet {
        private final List<T> data = new ArrayList<>();

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Data getItem(int position) {
            return data.get(position);
        }

        /** Adds the items after those shown and refreshes the lists. */
        public void appendData(List<? extends T> list) {
            if (list != null) data.addAll(list);
            notifyChanged();
        }
    }
}
