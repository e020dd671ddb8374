// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: makes data nodes, binds a node to a RecyclerView adapter and fills real nodes.
package osp.leobert.android.pandora;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class Pandora {
    private Pandora() {
    }

    public static <T> RealDataSet<T> real() {
        return new RealDataSet<>();
    }

    public static <T> WrapperDataSet<T> wrapper() {
        return new WrapperDataSet<>();
    }

    /**
     * From now on every change of the node (or of the nodes inside it) refreshes the adapter.
     */
    public static void bind2RecyclerViewAdapter(PandoraBoxAdapter<?> dataSet, RecyclerView.Adapter<?> adapter) {
        dataSet.bindAdapter(adapter);
    }

    /**
     * Replaces the node's items with the given ones and reports one change.
     */
    public static <T> void setData(RealDataSet<T> dataSet, Collection<? extends T> data) {
        dataSet.setData(data);
    }

    public static <T> void addAll(RealDataSet<T> dataSet, Collection<? extends T> data) {
        dataSet.addAll(data);
    }

    /**
     * True when no node in the tree of the given node is named alias yet.
     */
    public static boolean checkAliasUnique(PandoraBoxAdapter<?> node, String alias) {
        if (TextUtils.equals(node.getAlias(), alias)) return false;
        if (node instanceof WrapperDataSet) {
            WrapperDataSet<?> wrapper = (WrapperDataSet<?>) node;
            for (int i = 0; i < wrapper.getChildCount(); i++) {
                if (!checkAliasUnique(wrapper.getChild(i), alias)) return false;
            }
        }
        return true;
    }
}
