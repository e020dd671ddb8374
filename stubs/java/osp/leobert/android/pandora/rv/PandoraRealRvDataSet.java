// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: a RecyclerView data set over one RealDataSet.
package osp.leobert.android.pandora.rv;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;

public class PandoraRealRvDataSet<T extends DataSet.D> extends DataSet {

    private final RealDataSet<T> realDataSet;

    public PandoraRealRvDataSet(RealDataSet<T> realDataSet) {
        this.realDataSet = realDataSet;
    }

    public RealDataSet<T> getRealDataSet() {
        return realDataSet;
    }

    @Override
    public int getCount() {
        return realDataSet.getDataCount();
    }

    @Override
    public T getItem(int position) {
        return realDataSet.getDataByIndex(position);
    }

    public T getDataByIndex(int position) {
        return realDataSet.getDataByIndex(position);
    }

    @Override
    public void bindAdapter(RecyclerView.Adapter<?> adapter) {
        Pandora.bind2RecyclerViewAdapter(realDataSet, adapter);
    }

    @Override
    public void notifyChanged() {
        realDataSet.notifyChanged();
    }

    public void add(T item) {
        realDataSet.add(item);
    }

    public void add(int pos, T item) {
        realDataSet.add(pos, item);
    }

    public void addAll(Collection<? extends T> items) {
        realDataSet.addAll(items);
    }

    public Collection<? extends T> getData() {
        return realDataSet.getData();
    }

    public void setData(Collection<? extends T> items) {
        realDataSet.setData(items);
    }

    public void remove(T item) {
        realDataSet.remove(item);
    }

    public void removeAtPos(int pos) {
        realDataSet.removeAtPos(pos);
    }

    public int indexOf(T item) {
        return realDataSet.indexOf(item);
    }

    public void clearAllData() {
        realDataSet.clearAllData();
    }

    public int getDataCount() {
        return realDataSet.getDataCount();
    }

    public void startTransaction() {
        realDataSet.startTransaction();
    }

    public void endTransaction() {
        realDataSet.endTransaction();
    }

    public void endTransactionSilently() {
        realDataSet.endTransactionSilently();
    }

    /** The data set behind the list (as getRealDataSet). */
    public RealDataSet<T> getDataSet() {
        return realDataSet;
    }
}
