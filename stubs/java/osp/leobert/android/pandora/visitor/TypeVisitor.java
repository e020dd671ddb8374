// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: a visitor that acts (onHit) only on items of its type.
package osp.leobert.android.pandora.visitor;

public abstract class TypeVisitor<T> {
    private final Class<T> clz;

    public TypeVisitor(Class<T> clz) {
        this.clz = clz;
    }

    public final void visit(Object data) {
        if (data != null && clz.isInstance(data)) onHit(clz.cast(data));
    }

    public abstract void onHit(T data);
}
