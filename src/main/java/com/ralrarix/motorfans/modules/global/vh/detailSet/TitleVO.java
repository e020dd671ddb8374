/*
 * Row contract for an editable title: a hint, plus a getter and setter for the title text.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public interface TitleVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>> {
    String getHintText();
    String getTitle();
    void setTitle(String title);
}
