/*
 * Immutable ad item holding a display style code and an ad point, usable by both adapter families.
 * Each setToViewHolder overload passes this item to the given holder's setData.
 */
package com.ralrarix.motorfans.ad.mob.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

public class MobAdVOImpl implements MobAdVO1, MobAdVO2 {

    /**
     * Style codes are strings, and the relation classes compare them by value; per getStyle's
     * note, 1 is left picture, 2 right picture, 3 big picture.
     */
    public static final String STYLE_BIG = "3";
    public static final String STYLE_LEFT_PIC = "1";
    public static final String STYLE_RIGHT_PIC = "2";

    public @interface AdStyle {
    }

    private final String style;
    private final String adPoint;

    /**
     * style: 1:左  2:右， 3:大图
     */
    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public String getAdPoint() {
        return adPoint;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> holder) {
        holder.setData(this);
    }

    /**
     * Neither argument is checked; a null style reaches the default creator in both relation
     * classes.
     */
    public MobAdVOImpl(String style, String adPoint) {
        this.style = style;
        this.adPoint = adPoint;
    }

}
