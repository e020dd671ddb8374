/*
 * Renumbers the Agency items in display order each time the agency list's adapter reports a full
 * change. It walks the fragment's data set with a CtrLocationVisitor, and that visitor advances
 * the shared nextCtrLocation counter.
 */
package com.ralrarix.motorfans.cars.style;

import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.FreshAllAdapter;

import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.visitor.TypeVisitor;

public class CtrLocationAdapter extends FreshAllAdapter {

    public final StyleAgencyListFragment fragment;

    public int nextCtrLocation = 0;

    public final TypeVisitor<Agency> ctrVisitor = new CtrLocationVisitor(this, Agency.class);

    public CtrLocationAdapter(StyleAgencyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // 重置 Ctr 位置信息
        RealDataSet realDataSet = StyleAgencyListFragment.dataSetOf(fragment).getRealDataSet();
        // The counter must go back to 0 before the walk, or numbering would continue from the
        // previous pass; for example, the items [state view, agency, agency] give the two agencies
        // 0 and 1.
        nextCtrLocation = 0;
        for (int i = 0; i < realDataSet.getDataCount(); i++) {
            realDataSet.accept(i, ctrVisitor);
        }
    }
}
