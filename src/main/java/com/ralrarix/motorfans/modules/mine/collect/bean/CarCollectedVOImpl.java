/*
 * Presents a collected car, a CarEntity, through CarItemVO for list display: its picture, a
 * brand-plus-name label, the cylinder and a formatted price.
 */
package com.ralrarix.motorfans.modules.mine.collect.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.modules.global.vh.car.CarItemVO;
import com.ralrarix.motorfans.util.Transformation;

import java.util.Locale;

public class CarCollectedVOImpl extends CarEntity implements CarItemVO {
    @Override
    public String getCarPicUrl() {
        return getGoodPic();
    }

    @Override
    public CharSequence getDisplayName() {
        return getBrandName() + " " + getGoodName();
    }

    @Override
    public String getGoodCylinder() {
        return super.getGoodCylinder();
    }

    @Override
    public CharSequence getDisplayPrice() {
        CharSequence price;
        // A zero price shows a fixed placeholder text instead of a formatted amount.
        if (getGoodPrice() == 0) {
            price = "暂无";
        } else {
            String priceStr = String.format(Locale.CHINA,"\uffe5%s", Transformation.getPriceStr(getGoodPrice()));
            SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
            // The span covers only index 0, the currency sign, drawing it at 80% of the text size.
            builder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            price = builder;
        }
        return price;
    }

    @Override
    public String getCarId() {
        return String.valueOf(getGoodId());
    }

    @Override
    public void setToViewHolder(AbsViewHolder<DataSet.Data> holder) {
        // Hands the holder this object so it can render the fields above.
        holder.setData(this);
    }
}
