/*
 * Data for a text card: the rich and plain forms of its text and a collapsed flag, plus the
 * Collapsible contract.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.collapsed.Collapsible;

public interface CollapsedTextCardVO extends DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>>, Collapsible {
    CharSequence getRichText();

    CharSequence getPlainText();

    void setCollapsed(boolean bool);
}
