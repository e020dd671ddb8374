// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: maps item classes (and, through a DVRelation, sub-types of one class) to view types and
// view-holder creators.
package osp.leobert.android.pandora.rv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class DataVhMappingPool {

    /**
     * Ties a data class to up to one2N view types: subTypeToken names an item's sub-type and
     * getVhCreator makes the cell for it.
     */
    public interface DVRelation<T> {
        Class<T> getDataClz();

        int one2N();

        @NonNull
        String subTypeToken(@NonNull T data);

        ViewHolderCreator getVhCreator(@NonNull String subTypeToken);
    }

    static final class SingleRelation<T> implements DVRelation<T> {
        private final Class<T> clz;
        private final ViewHolderCreator creator;

        SingleRelation(Class<T> clz, ViewHolderCreator creator) {
            this.clz = clz;
            this.creator = creator;
        }

        @Override
        public Class<T> getDataClz() {
            return clz;
        }

        @Override
        public int one2N() {
            return 1;
        }

        @NonNull
        @Override
        public String subTypeToken(@NonNull T data) {
            return "";
        }

        @Override
        public ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
            return creator;
        }
    }

    private final List<DVRelation<?>> relations = new ArrayList<>();
    /** View type n is types.get(n): a relation and one of its sub-type tokens. */
    private final List<Object[]> types = new ArrayList<>();

    public <T> void registerDV(Class<T> clz, ViewHolderCreator creator) {
        registerDV(new SingleRelation<>(clz, creator));
    }

    /**
     * A later relation for the same class replaces the earlier one.
     */
    public void registerDV(DVRelation<?> relation) {
        for (int i = 0; i < relations.size(); i++) {
            if (relations.get(i).getDataClz() == relation.getDataClz()) {
                relations.set(i, relation);
                return;
            }
        }
        relations.add(relation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(Object data) {
        DVRelation relation = findRelation(data);
        if (relation == null) {
            throw new IllegalStateException("no view holder creator registered for "
                    + (data == null ? "null" : data.getClass().getName()));
        }
        String token = relation.subTypeToken(data);
        for (int i = 0; i < types.size(); i++) {
            Object[] type = types.get(i);
            if (type[0] == relation && type[1].equals(token)) return i;
        }
        types.add(new Object[]{relation, token});
        return types.size() - 1;
    }

    @SuppressWarnings("rawtypes")
    public IViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Object[] type = types.get(viewType);
        return ((DVRelation) type[0]).getVhCreator((String) type[1]).createViewHolder(parent);
    }

    /**
     * The relation registered for the item's own class, else the first one whose class the item
     * is an instance of.
     */
    private DVRelation<?> findRelation(Object data) {
        if (data == null) return null;
        for (DVRelation<?> relation : relations) {
            if (relation.getDataClz() == data.getClass()) return relation;
        }
        for (DVRelation<?> relation : relations) {
            if (relation.getDataClz().isInstance(data)) return relation;
        }
        return null;
    }
}
