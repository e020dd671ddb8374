// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: a node of the data tree behind a list. A RealDataSet holds items, a WrapperDataSet joins
// child nodes in order. A change in a node is reported to the RecyclerView adapters bound to it or
// to any node above it, unless a transaction is open on the way up; endTransaction then reports it.
package osp.leobert.android.pandora;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.visitor.TypeVisitor;

public abstract class PandoraBoxAdapter<T> implements Iterable<T> {

    @Nullable
    PandoraBoxAdapter<T> parent;
    private String alias;
    private int transactionDepth = 0;
    private boolean changedInTransaction = false;
    private final List<RecyclerView.Adapter<?>> boundAdapters = new ArrayList<>();

    public abstract int getDataCount();

    @Nullable
    public abstract T getDataByIndex(int index);

    public abstract void add(T item);

    public abstract void addAll(java.util.Collection<? extends T> items);

    /** Replaces the data with items. */
    public abstract void setData(java.util.Collection<? extends T> items);

    public abstract void clearAllData();

    public String getAlias() {
        return alias;
    }

    /**
     * The alias names this node among its siblings; see {@link Pandora#checkAliasUnique}.
     */
    public void setAlias(String alias) throws PandoraException {
        if (parent != null && !Pandora.checkAliasUnique(root(), alias)) {
            throw new PandoraException("alias " + alias + " is already used in this tree");
        }
        this.alias = alias;
    }

    @Nullable
    public PandoraBoxAdapter<T> getParent() {
        return parent;
    }

    /**
     * The index, in the whole tree this node belongs to, of this node's first item.
     */
    public int getStartIndex() {
        PandoraBoxAdapter<T> root = root();
        if (root == this || !(root instanceof WrapperDataSet)) return 0;
        return ((WrapperDataSet<T>) root).getStartIndexOf(this);
    }

    PandoraBoxAdapter<T> root() {
        PandoraBoxAdapter<T> node = this;
        while (node.parent != null) node = node.parent;
        return node;
    }

    public void startTransaction() {
        transactionDepth++;
    }

    /**
     * Closes the transaction and reports one change: what was added or removed in it, and the items'
     * own fields that the caller changed in it.
     */
    public void endTransaction() {
        if (transactionDepth > 0) transactionDepth--;
        if (transactionDepth == 0) {
            changedInTransaction = false;
            notifyChanged();
        }
    }

    /**
     * Closes the transaction without reporting what changed in it.
     */
    public void endTransactionSilently() {
        if (transactionDepth > 0) transactionDepth--;
        if (transactionDepth == 0) changedInTransaction = false;
    }

    public boolean isInTransaction() {
        for (PandoraBoxAdapter<T> node = this; node != null; node = node.parent) {
            if (node.transactionDepth > 0) return true;
        }
        return false;
    }

    /**
     * Reports a change of this node: held back by the nearest open transaction, else sent to every
     * adapter bound here or above.
     */
    public void notifyChanged() {
        for (PandoraBoxAdapter<T> node = this; node != null; node = node.parent) {
            if (node.transactionDepth > 0) {
                node.changedInTransaction = true;
                return;
            }
        }
        for (PandoraBoxAdapter<T> node = this; node != null; node = node.parent) {
            for (RecyclerView.Adapter<?> adapter : new ArrayList<>(node.boundAdapters)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    void bindAdapter(RecyclerView.Adapter<?> adapter) {
        for (RecyclerView.Adapter<?> bound : boundAdapters) {
            if (bound == adapter) return;
        }
        boundAdapters.add(adapter);
    }

    /**
     * Hands the item at index to the visitor, which acts on it if it is of the visitor's type.
     */
    public void accept(int index, TypeVisitor<?> visitor) {
        visitor.visit(getDataByIndex(index));
    }

    /**
     * The node that holds the item at the given index of this node, and the item's index there.
     */
    @Nullable
    public Pair<PandoraBoxAdapter<T>, Integer> retrieveAdapterByDataIndex2(int index) {
        if (index < 0 || index >= getDataCount()) return null;
        return new Pair<>(this, index);
    }
}
