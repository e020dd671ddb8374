/*
 * Text card model for a question body that can be collapsed. The plain text is the inherited
 * content field and the rich form is the separately stored richContent; QuestionPageWholeVO's
 * transformers fill both.
 */
package com.ralrarix.motorfans.modules.qa.detail.bean;

import com.ralrarix.motorfans.modules.global.vh.qa.CollapsedTextCardVO;

public class PlainTextVOImpl extends QDetailContentBean implements CollapsedTextCardVO {

    @Deprecated
    public CharSequence richContent;
    /**
     * Starts true, so a new card is collapsed until setCollapsed(false) is called.
     */
    private boolean collapsed = true;

    @Override
    public CharSequence getPlainText() {
        return content;
    }

    @Override
    public CharSequence getRichText() {
        return this.richContent;
    }

    @Override
    public void setCollapsed(boolean isCollapsed) {
        this.collapsed = isCollapsed;
    }

    @Override
    public boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public boolean supportCollapse() {
        return true;
    }

    @Override
    public void setToViewHolder(com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder<com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
