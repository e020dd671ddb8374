/*
 * Presents a ContentBean as a paragraph-title row for both view-holder frameworks. The title is
 * the bean's text content. The hint is a fixed string resource.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.vh.detailSet.ParagraphVO;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.ParagraphVO2;

public class ParagraphVoImpl extends ContentBean implements ParagraphVO, ParagraphVO2 {

    /**
     * Type "4" marks paragraph content. It is set only here, so any other construction path would
     * leave it unset.
     */
    public ParagraphVoImpl(){
        this.type = "4";
    }

    @Override
    public String getTitle(){
        return this.content;
    }

    @Override
    public String getHint(){
        // Reads the string through the application instance on each call, so no Activity context
        // is needed.
        return MyApplication.getInstance().getString(R.string.mf_hint_paragraph);
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder){
        holder.setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder){
        holder.setData(this);
    }
}
