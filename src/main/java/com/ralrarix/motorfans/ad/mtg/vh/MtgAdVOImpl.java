/*
 * Holds an ad item's unit id, style token and ad point in final fields. It implements both VO
 * interfaces, so one object can be bound by either adapter's holders. Each setToViewHolder
 * overload casts the holder to its raw type and passes this object as its data.
 */
package com.ralrarix.motorfans.ad.mtg.vh;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

public class MtgAdVOImpl implements MtgAdVO1, MtgAdVO2 {

    /**
     * The relation classes compare these strings with equals. Any other style, for example "4",
     * falls back to the big layout.
     */
    public static final String STYLE_BIG = "3";
    public static final String STYLE_LEFT_PIC = "1";
    public static final String STYLE_RIGHT_PIC = "2";

    private final String unitId;
    private final @AdStyle String style;
    private final String adPoint;


    public MtgAdVOImpl(String unitId, @AdStyle String style, String adPoint) {
        this.unitId = unitId;
        this.style = style;
        this.adPoint = adPoint;
    }

    @Override
    public String getAdPoint() {
        return adPoint;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public String getStyle() {
        return style;
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> vh) {
        //noinspection unchecked
        ((AbsViewHolder) vh).setData(this);
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<osp.leobert.android.pandora.rv.DataSet.Data> vh) {
        ((AbsViewHolder2) vh).setData(this);
    }

    /**
     * Empty annotation with no members or retention, so it documents style values but carries no
     * list of them.
     */
    public @interface AdStyle {
    }
}
