/*
 * Holds the answer count and a sort-order code for the sort header row, and binds itself by
 * passing itself to the holder's setData.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;

public class AnswerSortFunctionVO implements DataSet.Data<DataSet.Data, AbsViewHolder<DataSet.Data>>{

    /**
     * Starts as code 1, which getDisplayOrder maps to its first label.
     */
    private String order="1";
    private int count;

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> vh) {
        vh.setData(this);
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Maps the code to a label: 1 and 3 each have their own label, and any other value, null
     * included, gets the fallback label. Calling equals on the literal keeps a null order from
     * throwing.
     */
    public String getDisplayOrder(){
        if("1".equals(order)){
            return "精选排序";
        }else if("3".equals(order)){
            return "最新排序";
        }else{
            return "其他排序";
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
