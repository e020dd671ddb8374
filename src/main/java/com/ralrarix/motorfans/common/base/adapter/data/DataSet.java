package com.ralrarix.motorfans.common.base.adapter.data;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own list data: the items a RvAdapter shows, with the mapping of their classes (or, by
 * a DVRelation, sub-types of one class) to view types and cell creators. Each item hands itself to
 * the cell made for it.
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

    private static final class SingleRelation<T> implements DVRelation<T> {
        private final Class<T> clz;
        private final ViewHolderCreator creator;

        SingleRelation(Class<T> clz, ViewHolderCreator creator) {
            this.clz = clz;
            this.creator = creator;
        }

        @Override
        public Class<T> getDataClz() {
            return clz;
        }

        @Override
        public int one2N() {
            return 1;
        }

        @Override
        public String subTypeToken(@NonNull T data) {
            return "";
        }

        @Override
        public ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
            return creator;
        }
    }

    private final List<DVRelation<?>> relations = new ArrayList<>();
    /** View type n is types.get(n): a relation and one of its sub-type tokens. */
    private final List<Object[]> types = new ArrayList<>();
    private final List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();

    public abstract int getCount();

    public abstract Data getItem(int position);

    public <T> void registerDVRelation(Class<T> dataClz, ViewHolderCreator creator) {
        registerDVRelation(new SingleRelation<>(dataClz, creator));
    }

    /**
     * A later relation for the same class replaces the earlier one.
     */
    public void registerDVRelation(DVRelation<?> relation) {
        for (int i = 0; i < relations.size(); i++) {
            if (relations.get(i).getDataClz() == relation.getDataClz()) {
                relations.set(i, relation);
                return;
            }
        }
        relations.add(relation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewTypeV2(int position) {
        Object item = getItem(position);
        DVRelation relation = findRelation(item);
        if (relation == null) {
            throw new IllegalStateException("no view holder creator registered for "
                    + (item == null ? "null" : item.getClass().getName()));
        }
        String token = relation.subTypeToken(item);
        for (int i = 0; i < types.size(); i++) {
            Object[] type = types.get(i);
            if (type[0] == relation && type[1].equals(token)) return i;
        }
        types.add(new Object[]{relation, token});
        return types.size() - 1;
    }

    @SuppressWarnings("rawtypes")
    public AbsViewHolder createViewHolderV2(ViewGroup parent, int viewType) {
        Object[] type = types.get(viewType);
        return ((DVRelation) type[0]).getVhCreator((String) type[1]).createViewHolder(parent);
    }

    /**
     * The relation registered for the item's own class, else the first one whose class the item
     * is an instance of.
     */
    private DVRelation<?> findRelation(Object item) {
        if (item == null) return null;
        for (DVRelation<?> relation : relations) {
            if (relation.getDataClz() == item.getClass()) return relation;
        }
        for (DVRelation<?> relation : relations) {
            if (relation.getDataClz().isInstance(item)) return relation;
        }
        return null;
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
}
