// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: a RecyclerView data set over one WrapperDataSet, whose sub data sets follow one another.
package osp.leobert.android.pandora.rv;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.PandoraBoxAdapter;
import osp.leobert.android.pandora.WrapperDataSet;

public class PandoraWrapperRvDataSet<T extends DataSet.D> extends DataSet {

    private final WrapperDataSet<T> dataSet;

    public PandoraWrapperRvDataSet(WrapperDataSet<T> dataSet) {
        this.dataSet = dataSet;
    }

    public WrapperDataSet<T> getDataSet() {
        return dataSet;
    }

    @Override
    public int getCount() {
        return dataSet.getDataCount();
    }

    @Override
    public T getItem(int position) {
        return dataSet.getDataByIndex(position);
    }

    public T getDataByIndex(int position) {
        return dataSet.getDataByIndex(position);
    }

    public int getDataCount() {
        return dataSet.getDataCount();
    }

    @Override
    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        Pandora.bind2RecyclerViewAdapter(dataSet, adapter);
    }

    @Override
    public void notifyChanged() {
        dataSet.notifyChanged();
    }

    /** Appends the item at the list's end, i.e. to its last sub data set (there must be one). */
    public void add(T item) {
        int children = dataSet.getChildCount();
        if (children == 0) {
            throw new IllegalStateException("no sub data set to add the item to");
        }
        dataSet.getChild(children - 1).add(item);
    }

    public void addSub(PandoraBoxAdapter<T> sub) {
        dataSet.addChild(sub);
    }

    public void removeSub(PandoraBoxAdapter<T> sub) {
        dataSet.removeChild(sub);
    }

    public PandoraBoxAdapter<T> getChild(int pos) {
        return dataSet.getChild(pos);
    }

    public void clearAllChildren() {
        dataSet.clearAllChildren();
    }

    public void clearAllData() {
        dataSet.clearAllData();
    }

    /**
     * The sub data set that holds the item at index, and the item's index there (typed as the
     * caller declares it).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <X> Pair<PandoraBoxAdapter<X>, Integer> retrieveAdapterByDataIndex2(int index) {
        return (Pair) dataSet.retrieveAdapterByDataIndex2(index);
    }

    public void startTransaction() {
        dataSet.startTransaction();
    }

    public void endTransaction() {
        dataSet.endTransaction();
    }

    public void endTransactionSilently() {
        dataSet.endTransactionSilently();
    }
}
