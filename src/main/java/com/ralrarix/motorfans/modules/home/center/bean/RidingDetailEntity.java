package com.ralrarix.motorfans.modules.home.center.bean;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A rider's riding totals (carport/lbs/trace/user/total/new): distance in km, time, and number of
 * rides, as the server formats them.
 */
public class RidingDetailEntity implements DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>>,
        com.ralrarix.motorfans.common.base.adapter.data.DataSet.Data<RidingDetailEntity, com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder<RidingDetailEntity>> {

    public String sumDistance;
    public String sumTime;
    public String counts;

    /** The total distance, e.g. "12.50km"; "0.00km" without one. */
    public static CharSequence getDisplayTotalDistanceNoSpan(RidingDetailEntity entity) {
        return distanceNumber(entity) + "km";
    }

    /** As getDisplayTotalDistanceNoSpan, with the unit drawn at half size. */
    public static CharSequence getDisplayTotalDistance(RidingDetailEntity entity) {
        String number = distanceNumber(entity);
        SpannableString text = new SpannableString(number + "km");
        text.setSpan(new RelativeSizeSpan(0.5f), number.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static String distanceNumber(RidingDetailEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.sumDistance)) {
            return "0.00";
        }
        return entity.sumDistance;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    /** The riding records' totals row (07's TracesActivity, the app's older list data). */
    @Override
    public void setToViewHolder(com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder<RidingDetailEntity> holder) {
        holder.setData(this);
    }
}
