// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: the node that joins child nodes (real or wrapper) one after another into one list.
package osp.leobert.android.pandora;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class WrapperDataSet<T> extends PandoraBoxAdapter<T> {

    private final List<PandoraBoxAdapter<T>> children = new ArrayList<>();

    public void addChild(PandoraBoxAdapter<T> child) {
        if (child == null || child == this) return;
        if (child.parent != null && child.parent != this && child.parent instanceof WrapperDataSet) {
            ((WrapperDataSet<T>) child.parent).removeChild(child);
        }
        child.parent = this;
        children.add(child);
        if (child.getDataCount() > 0) notifyChanged();
    }

    public void removeChild(PandoraBoxAdapter<T> child) {
        if (children.remove(child)) {
            child.parent = null;
            notifyChanged();
        }
    }

    public void clearAllChildren() {
        if (children.isEmpty()) return;
        for (PandoraBoxAdapter<T> child : children) child.parent = null;
        children.clear();
        notifyChanged();
    }

    public int getChildCount() {
        return children.size();
    }

    @Nullable
    public PandoraBoxAdapter<T> getChild(int pos) {
        if (pos < 0 || pos >= children.size()) return null;
        return children.get(pos);
    }

    @Override
    public int getDataCount() {
        int count = 0;
        for (PandoraBoxAdapter<T> child : children) count += child.getDataCount();
        return count;
    }

    @Nullable
    @Override
    public T getDataByIndex(int index) {
        Pair<PandoraBoxAdapter<T>, Integer> pair = retrieveAdapterByDataIndex2(index);
        return pair == null ? null : pair.first.getDataByIndex(pair.second);
    }

    /** A wrapper holds sub data sets, not data: add the data to one of its subs. */
    @Override
    public void add(T item) {
        throw new UnsupportedOperationException("a wrapper data set holds sub data sets; add the data to a sub");
    }

    @Override
    public void addAll(java.util.Collection<? extends T> items) {
        throw new UnsupportedOperationException("a wrapper data set holds sub data sets; add the data to a sub");
    }

    @Override
    public void setData(java.util.Collection<? extends T> items) {
        throw new UnsupportedOperationException("a wrapper data set holds sub data sets; set the data of a sub");
    }

    /**
     * Clears the items of every child; the children stay.
     */
    @Override
    public void clearAllData() {
        startTransaction();
        for (PandoraBoxAdapter<T> child : children) child.clearAllData();
        endTransaction();
    }

    @Nullable
    @Override
    public Pair<PandoraBoxAdapter<T>, Integer> retrieveAdapterByDataIndex2(int index) {
        if (index < 0) return null;
        int start = 0;
        for (PandoraBoxAdapter<T> child : children) {
            int count = child.getDataCount();
            if (index < start + count) return child.retrieveAdapterByDataIndex2(index - start);
            start += count;
        }
        return null;
    }

    /**
     * The index in this node of the first item of the given descendant, or -1.
     */
    public int getStartIndexOf(PandoraBoxAdapter<T> descendant) {
        int start = 0;
        for (PandoraBoxAdapter<T> child : children) {
            if (child == descendant) return start;
            if (child instanceof WrapperDataSet) {
                int inner = ((WrapperDataSet<T>) child).getStartIndexOf(descendant);
                if (inner >= 0) return start + inner;
            }
            start += child.getDataCount();
        }
        return -1;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int next = 0;

            @Override
            public boolean hasNext() {
                return next < getDataCount();
            }

            @Override
            public T next() {
                if (!hasNext()) throw new NoSuchElementException();
                return getDataByIndex(next++);
            }
        };
    }
}
