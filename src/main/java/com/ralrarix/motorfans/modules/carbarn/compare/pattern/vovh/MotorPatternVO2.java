package com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One style (trim) row of the style chooser: its name with a sale-status tag, its price, whether it
 * is the chosen one and whether it is shown greyed (it can't be chosen).
 */
public interface MotorPatternVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    CharSequence getShowNameMotorPattern(Context context);

    CharSequence getShowPriceMotorPattern();

    boolean grayItemInfo();

    boolean isSelected();

    void setSelected(boolean selected);

    /** Hands the row's data to the visitor (see MotorPatternVO2Impl.FieldVisitor). */
    void accept(@NonNull Visitor visitor);

    /** Reads a row's data. */
    interface Visitor {
    }
}
