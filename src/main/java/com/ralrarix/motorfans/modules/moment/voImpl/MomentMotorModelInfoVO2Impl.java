/*
 * Holds a motor model name and price for a moment. getFormatPrice builds the display price once,
 * with a smaller currency sign, and caches it. Because price is final, the cached value always
 * matches the stored price.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.moment.vh.MomentMotorModelInfoVO2;
import com.ralrarix.motorfans.util.Transformation;

import java.util.Locale;

import osp.leobert.android.pandora.rv.DataSet;

public class MomentMotorModelInfoVO2Impl extends BaseVoImpl implements MomentMotorModelInfoVO2 {

    /**
     * Null until the first getFormatPrice call, which fills it. After that the same object is
     * returned.
     */
    private CharSequence formatPrice;
    private final String fullMotorModelName;
    private final String price;

    public MomentMotorModelInfoVO2Impl(String brand_model, String price) {
        this.fullMotorModelName = brand_model;
        this.price = price;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public CharSequence getFullMotorModelName() {
        return this.fullMotorModelName;
    }

    @Override
    public CharSequence getFormatPrice() {
        if (formatPrice == null) {
            //单独处理，有可能价格字段为空或零
            SpannableStringBuilder priceDisplay;
            // The price is truncated to an int before the check. For example, "12800.5" becomes
            // 12800 and is passed as "12800" to Transformation.getPriceStr. "0", "0.5" or a
            // negative value shows "¥0". Non-numeric text makes Double.valueOf throw.
            if (!TextUtils.isEmpty(this.price) && Double.valueOf(this.price).intValue() > 0) {
                String remoteData = Transformation.getPriceStr(Double.valueOf(this.price).intValue() + "");
                String priceFormat = String.format(Locale.CHINA, "¥%s", remoteData);
                priceDisplay = new SpannableStringBuilder(priceFormat);
            } else {
                priceDisplay = new SpannableStringBuilder("¥0");
            }

            try {
                // Shrinks only the first character, the ¥ sign, to 0.8 of the text size. If this
                // fails, the error is printed and the unscaled text is still cached.
                priceDisplay.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            formatPrice = priceDisplay;
        }
        return formatPrice;
    }
}
