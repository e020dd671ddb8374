// Stand-in for the RecyclerView decoration library (osp.leobert.android.rvdecoration), which no
// package registry serves: names the group of an adapter position (null: no group).
package osp.leobert.android.rvdecoration;

public interface GroupListener {
    String getGroupName(int position);
}
