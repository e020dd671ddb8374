/*
 * Writes the adapter's current nextCtrLocation into each Agency it is applied to and then advances
 * that counter, so the agencies get the consecutive positions 0, 1, 2 in visit order.
 */
package com.ralrarix.motorfans.cars.style;

import com.ralrarix.motorfans.cars.vo.Agency;

import osp.leobert.android.pandora.visitor.TypeVisitor;

public class CtrLocationVisitor extends TypeVisitor<Agency> {

    public final CtrLocationAdapter adapter;

    public CtrLocationVisitor(CtrLocationAdapter adapter, Class<Agency> agencyClass) {
        super(agencyClass);
        this.adapter = adapter;
    }

    @Override
    public void onHit(Agency data) {
        data.ctrLocation = adapter.nextCtrLocation;
        adapter.nextCtrLocation++;
    }
}
