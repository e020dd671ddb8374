/*
 * Data contract for a location moment item that adds only the location text.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

public interface MomentLocationVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    String getLocation();
}
