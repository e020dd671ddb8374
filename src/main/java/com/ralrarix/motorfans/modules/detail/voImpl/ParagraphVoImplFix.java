/*
 * Adapts a paragraph heading to ParagraphVO. The constructor sets the type, getTitle returns the
 * inherited content text, and getHint reads a string resource through the application instance.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ParagraphVO;

/** A paragraph heading of a content (type "4"); its text is in content. */
public class ParagraphVoImplFix extends ContentBean implements ParagraphVO {

    public ParagraphVoImplFix() {
        // Set here so a new instance already reports type "4" before any other field is filled.
        this.type = "4";
    }

    @Override
    public String getTitle() {
        return content;
    }

    @Override
    public String getHint() {
        // Looked up again on each call, so the application instance must exist whenever the hint
        // is read.
        return MyApplication.getInstance().getString(R.string.mf_hint_paragraph);
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }
}
