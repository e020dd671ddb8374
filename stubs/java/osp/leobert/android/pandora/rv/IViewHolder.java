// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: a list cell that is given its item; visitors tell plain cells from reactive ones.
package osp.leobert.android.pandora.rv;

public interface IViewHolder<DA> {
    void setData(DA data);

    void accept(Visitor visitor);

    interface Visitor {
        void visit(IViewHolder viewHolder);

        void visit(IReactiveViewHolder viewHolder);
    }
}
