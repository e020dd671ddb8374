// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: an item that reports its changes to the reactive cell it is bound to.
package osp.leobert.android.pandora.rv;

public interface ReactiveData<DA, VH> {
    void bindReactiveVh(IReactiveViewHolder<DA> viewHolder);

    void unbindReactiveVh();
}
