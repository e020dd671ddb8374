package v3;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A section header of a letter-ordered list (e.g. the brand pop-up's "A", "B"...): its name.
 */
public interface SectionVO extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {
    String getSectionName();
}
