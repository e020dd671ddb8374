// Stand-in for the RecyclerView decoration library (osp.leobert.android.rvdecoration), which no
// package registry serves: tells which adapter positions the decoration leaves alone.
package osp.leobert.android.rvdecoration;

public interface IgnoreDelegate {
    boolean isIgnore(int position);
}
