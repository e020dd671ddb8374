// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: the items of a RecyclerView list, with the mapping of their classes to view holders.
// Each item (D/Data) hands itself to the view holder made for it (setToViewHolder).
package osp.leobert.android.pandora.rv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {

    public interface D<DA, VH extends IViewHolder> {
        void setToViewHolder(VH viewHolder);
    }

    public interface Data<DA, VH extends IViewHolder> extends D<DA, VH> {
    }

    private final DataVhMappingPool mappingPool = new DataVhMappingPool();
    private final List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();

    public abstract int getCount();

    public abstract D getItem(int position);

    public <DA> void registerDVRelation(Class<DA> dataClz, ViewHolderCreator creator) {
        mappingPool.registerDV(dataClz, creator);
    }

    public void registerDVRelation(DataVhMappingPool.DVRelation<?> relation) {
        mappingPool.registerDV(relation);
    }

    public int getItemViewTypeV2(int position) {
        return mappingPool.getItemViewType(getItem(position));
    }

    public IViewHolder createViewHolderV2(ViewGroup parent, int viewType) {
        return mappingPool.createViewHolder(parent, viewType);
    }

    /**
     * The adapter shows this data set from now on and is refreshed on each change.
     */
    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        for (RecyclerView.Adapter<?> bound : adapters) {
            if (bound == adapter) return;
        }
        adapters.add(adapter);
    }

    public void notifyChanged() {
        for (RecyclerView.Adapter<?> adapter : new ArrayList<>(adapters)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the adapters (the whole list, which also covers the item at position).
     */
    public void notifyItemChanged(int position) {
        notifyChanged();
    }
}
