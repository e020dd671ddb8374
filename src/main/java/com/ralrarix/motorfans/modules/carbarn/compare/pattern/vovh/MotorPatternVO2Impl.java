/*
 * Wraps one car model entity as a row of the model picker list. createList turns a group's
 * entities into rows. It marks the row whose carId equals the selected id and, in score mode,
 * grays models that are coming or not introduced. Display name and price text are built lazily and
 * cached on the instance. accept hands the raw entity to a FieldVisitor so the presenter can act
 * on a tap.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.RadiusBackgroundSpan;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.ChoosePatternActivity;
import com.ralrarix.motorfans.util.Transformation;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

@Keep
public class MotorPatternVO2Impl implements MotorPatternVO2 {

    @NonNull
    private final MotorStyleModelEntity entity;

    /*缓存变量，避免重复刷新*/
    private CharSequence nameMotorPattern;
    /**
     * Name and price text are cached after the first build; an empty result is rebuilt on every
     * call.
     */
    private CharSequence priceMotorPattern;
    /**
     * Set by createList for the row matching the selected car id.
     */
    private boolean selected;

    /*是否灰色显示车辆信息*/
    private boolean grayItemInfo;

    public MotorPatternVO2Impl(@NonNull MotorStyleModelEntity entity) {
        this.entity = entity;
    }

    public static MotorPatternVO2Impl create(@NonNull MotorStyleModelEntity entity) {
        return new MotorPatternVO2Impl(entity);
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Every entity whose carId
     * equals selectedCarId is marked, so duplicate ids are all selected.
     */
    public static List<MotorPatternVO2Impl> createList(List<MotorStyleModelEntity> list, int selectedCarId,
                                                       @ChoosePatternActivity.ActivityFrom int activityFrom) {
        if (null == list) {
            return null;
        }
        List<MotorPatternVO2Impl> impls = new ArrayList<>();
        for (MotorStyleModelEntity entity : list) {
            MotorPatternVO2Impl vo = create(entity);
            if (entity.carId == selectedCarId) {
                vo.setSelected(true);
            }
            /*
             * 对即将上市或大陆未引进的款型进行标灰
             */
            if (activityFrom == ChoosePatternActivity.FROM_SCORE) {
                // Grayed here and refused on tap by the presenter, in score mode only.
                if (MotorStyleModelEntity.SALE_STATUS_COMING == entity.saleStatus || MotorStyleModelEntity.SALE_STATUS_NOT_INTRODUCED == entity.saleStatus) {
                    vo.setGrayItemInfo(true);
                }
            }
            impls.add(vo);
        }
        return impls;
    }

    @Override
    public CharSequence getShowNameMotorPattern(Context context) {
        // Built on the first call only; the context given then fixes the label colors kept in the
        // cache.
        if (TextUtils.isEmpty(nameMotorPattern)) {
            // Stopped, not-introduced and coming models show the name, a space and a status label;
            // the rounded background covers only the label.
            switch (this.entity.getSaleStatus()) {
                case MotorStyleModelEntity.SALE_STATUS_STOPPED:

                    SpannableStringBuilder builder1 = new SpannableStringBuilder(entity.getGoodsCarName());
                    builder1.append(" ");
                    // The span start is taken after the space. Example: a 5-char name gives s1 =
                    // 6, and the two-char label spans 6 to 8.
                    int s1 = builder1.length();
                    builder1.append("停售");
                    builder1.setSpan(new RadiusBackgroundSpan(ContextCompat.getColor(context, R.color.v172_colorTextHint))
                            , s1, builder1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    nameMotorPattern = builder1;
                    break;
                case MotorStyleModelEntity.SALE_STATUS_NOT_INTRODUCED:

                    SpannableStringBuilder builder2 = new SpannableStringBuilder(entity.getGoodsCarName());
                    builder2.append(" ");
                    int s2 = builder2.length();
                    builder2.append("大陆未引进");
                    // Not-introduced and coming labels share one color, distinct from the hint
                    // color of the stopped label.
                    builder2.setSpan(new RadiusBackgroundSpan(ContextCompat.getColor(context, R.color.c3484de)),
                            s2, builder2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    nameMotorPattern = builder2;
                    break;
                case MotorStyleModelEntity.SALE_STATUS_COMING:

                    SpannableStringBuilder builder3 = new SpannableStringBuilder(entity.getGoodsCarName());
                    builder3.append(" ");
                    int s3 = builder3.length();
                    builder3.append("即将上市");
                    builder3.setSpan(new RadiusBackgroundSpan(ContextCompat.getColor(context, R.color.c3484de)),
                            s3, builder3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    nameMotorPattern = builder3;
                    break;
                default:
                    // Any other status shows the plain name with no label.
                    nameMotorPattern = entity.getGoodsCarName();
                    break;
            }
        }
        return nameMotorPattern;
    }

    @Override
    public CharSequence getShowPriceMotorPattern() {
        if (TextUtils.isEmpty(priceMotorPattern)) {
            // Formatted once through Transformation and reused on later calls.
            priceMotorPattern = Transformation.getPriceStrWithSymbol(entity.getGoodPrice());
        }

        return priceMotorPattern;
    }

    @Override
    public boolean grayItemInfo() {
        return grayItemInfo;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setGrayItemInfo(boolean grayItemInfo) {
        this.grayItemInfo = grayItemInfo;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        // The holder receives this row object, not the bare entity.
        holder.setData(this);
    }

    @Override
    public void accept(@NonNull Visitor visitor) {
        // Visitors that are not a FieldVisitor get nothing.
        if (visitor instanceof FieldVisitor) {
            ((FieldVisitor) visitor).acceptMotorStyleModelEntity(entity);
        }
    }

    /**
     * The default callback only logs an error, so a subclass that doesn't override it never
     * receives the entity.
     */
    public static abstract class FieldVisitor implements MotorPatternVO2.Visitor {

        private static final String TAG = "Mo...VO2Impl$Visitor";

        public void acceptMotorStyleModelEntity(MotorStyleModelEntity entity) {
            L.e(TAG, "missing MotorPatternVO2Impl consumer");
        }
    }
}
