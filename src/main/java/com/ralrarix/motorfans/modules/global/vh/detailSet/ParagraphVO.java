/*
 * Row contract for a paragraph heading, giving its title and a hint text.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface ParagraphVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getHint();

    String getTitle();
}
