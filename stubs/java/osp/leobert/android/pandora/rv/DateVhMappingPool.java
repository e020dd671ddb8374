// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: the earlier name of DataVhMappingPool, whose DVRelation older callers implement.
package osp.leobert.android.pandora.rv;

public class DateVhMappingPool extends DataVhMappingPool {
    public interface DVRelation<T> extends DataVhMappingPool.DVRelation<T> {
    }
}
