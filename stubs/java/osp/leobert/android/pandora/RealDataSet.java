// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: the node that really holds list items. Every change is reported (see PandoraBoxAdapter).
package osp.leobert.android.pandora;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class RealDataSet<T> extends PandoraBoxAdapter<T> {

    private final List<T> data = new ArrayList<>();

    @Override
    public int getDataCount() {
        return data.size();
    }

    @Nullable
    @Override
    public T getDataByIndex(int index) {
        if (index < 0 || index >= data.size()) return null;
        return data.get(index);
    }

    @Override
    public void clearAllData() {
        if (data.isEmpty()) return;
        data.clear();
        notifyChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyChanged();
    }

    public void add(int pos, T item) {
        data.add(pos, item);
        notifyChanged();
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        data.addAll(items);
        notifyChanged();
    }

    /** The items, read-only (replace them with setData). */
    public Collection<? extends T> getData() {
        return java.util.Collections.unmodifiableList(data);
    }

    public void setData(Collection<? extends T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyChanged();
    }

    public void set(int pos, T item) {
        data.set(pos, item);
        notifyChanged();
    }

    public void remove(T item) {
        if (data.remove(item)) notifyChanged();
    }

    public void removeAtPos(int pos) {
        if (pos < 0 || pos >= data.size()) return;
        data.remove(pos);
        notifyChanged();
    }

    public int indexOf(T item) {
        return data.indexOf(item);
    }

    /**
     * Iterates over a snapshot index; remove() takes the last returned item out of the set and
     * reports the change.
     */
    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int next = 0;
            int last = -1;

            @Override
            public boolean hasNext() {
                return next < data.size();
            }

            @Override
            public T next() {
                if (next >= data.size()) throw new NoSuchElementException();
                last = next;
                return data.get(next++);
            }

            @Override
            public void remove() {
                if (last < 0) throw new IllegalStateException();
                data.remove(last);
                next = last;
                last = -1;
                notifyChanged();
            }
        };
    }
}
