package com.ralrarix.motorfans.modules.mine.collect.vh;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * The heading of a year in a time line ("2024年"), placed before that year's first item.
 */
public interface YearSectionCardVHVO2 extends DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    /** Start of the year, in milliseconds. */
    Long getDayStartMilliSecondTs();

    CharSequence getYearSection();
}
