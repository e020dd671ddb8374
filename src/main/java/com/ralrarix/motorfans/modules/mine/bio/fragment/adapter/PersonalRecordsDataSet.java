/*
 * Lays out a person's feed moments on a timeline. Each PersonFeedMomentVoImpl goes into a child
 * adapter of the wrapped PandoraWrapperRvDataSet, one child per year, with the year string as its
 * alias. setData and addData route every non-null item through getYearAdapter inside a transaction
 * and then notify. The position queries read back the flattened rows to decide whether a row shows
 * its date or a divider.
 */
package com.ralrarix.motorfans.modules.mine.bio.fragment.adapter;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.zenderen.android.log.L;
import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.vh.timeline.YMD;
import com.ralrarix.motorfans.modules.mine.bio.widget.PersonFeedMomentVoImpl;
import com.ralrarix.motorfans.modules.mine.collect.vh.YearSectionCardVHVO2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.PandoraBoxAdapter;
import osp.leobert.android.pandora.PandoraException;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

public class PersonalRecordsDataSet {
    /**
     * Maps day-start milliseconds to a YMD, so rows on the same day share one value. clear and
     * setData leave it untouched.
     */
    private final Map<Long, YMD> ymdCache = new HashMap<>();
    @NonNull
    public final PandoraWrapperRvDataSet<DataSet.Data> dataSet;

    public PersonalRecordsDataSet(@NonNull PandoraWrapperRvDataSet<DataSet.Data> dataSet) {
        this.dataSet = dataSet;
    }

    @NonNull
    private PandoraBoxAdapter<DataSet.Data> getYearAdapter(@NonNull PersonFeedMomentVoImpl vo) {
        String year = getYear(vo);

        // Searches from the last child back, and the first child whose alias equals the year
        // string is reused.
        for (int pos = dataSet.getDataSet().getChildCount() - 1; pos >= 0; pos--) {
            PandoraBoxAdapter<DataSet.Data> child = dataSet.getChild(pos);
            if (child != null && TextUtils.equals(String.valueOf(year), child.getAlias())) {
                return child;
            }
        }

        PandoraBoxAdapter<DataSet.Data> adapter = Pandora.real();
        // The alias is set only when no child has it yet. If setAlias fails, the child is still
        // added without an alias, so later lookups for that year miss it and create another child.
        if (Pandora.checkAliasUnique(dataSet.getDataSet(), String.valueOf(year))) {
            try {
                adapter.setAlias(String.valueOf(year));
            } catch (PandoraException e) {
                e.printStackTrace();
            }
        }

        dataSet.addSub(adapter);
        return adapter;
    }

    public void addData(List<PersonFeedMomentVoImpl> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // All items are added inside one transaction, and notifyChanged comes only after
        // endTransaction, once per batch.
        dataSet.startTransaction();

        for (PersonFeedMomentVoImpl item : data) {
            if (item == null) continue;
            getYearAdapter(item).add(item);
        }
        dataSet.endTransaction();
        dataSet.notifyChanged();
    }

    /**
     * Unlike setData, this issues no notifyChanged, so the caller must call notifyChanged to
     * refresh the list.
     */
    public void clear() {
        dataSet.startTransaction();
        dataSet.clearAllChildren();
        dataSet.clearAllData();
        dataSet.endTransaction();
    }

    public int getCount() {
        return dataSet.getCount();
    }

    @NonNull
    public PandoraWrapperRvDataSet<DataSet.Data> getDataSet() {
        return dataSet;
    }

    @NonNull
    public YMD getItemYearMonthDay(int position) {


        // Out-of-range positions get a fixed fallback YMD that is not cached.
        if (getCount() <= position || position <= -1) {
            return new YMD(1970, 1, 1);
        }

        // Rows that are neither a moment nor a year section keep time 0 and share the cache entry
        // for 0.
        long time = 0L;

        DataSet.Data item = dataSet.getDataByIndex(position);
        if (item instanceof PersonFeedMomentVoImpl) {
            time = ((PersonFeedMomentVoImpl) item).getDayStartMilliSecondTs();
        } else if (item instanceof YearSectionVOImpl) {
            time = ((YearSectionVOImpl) item).getDayStartMilliSecondTs();
        }

        if (ymdCache.containsKey(time)) {
            return ymdCache.get(time);
        } else {
            YMD cache = new YMD(time);
            ymdCache.put(time, cache);
            return cache;
        }

    }

    public String getYear(PersonFeedMomentVoImpl vo) {
        // dateline is multiplied by 1000, which treats it as seconds and gives milliseconds for
        // TimeUtil.getYear.
        return String.valueOf(TimeUtil.getYear(vo.getDto().dateline * 1000L));
    }

    public void notifyChanged() {
        this.dataSet.notifyChanged();
    }

    public void setData(List<PersonFeedMomentVoImpl> data) {
        dataSet.startTransaction();

        dataSet.clearAllData();
        dataSet.clearAllChildren();

        if (data != null && !data.isEmpty()) {
            for (PersonFeedMomentVoImpl item : data) {
                if (item == null) continue;
                getYearAdapter(item).add(item);
            }
        }

        dataSet.endTransaction();
        dataSet.notifyChanged();
    }

    /**
     * Position 0 always shows its time. A later row shows it only when its day differs from the
     * previous row's; for example, rows 3 and 4 on the same day give false for 4.
     */
    public boolean shouldDisplayTime(int position) {
        if (position >= 0 && position < getCount()) {
            if (position == 0) {
                return true;
            }

            YMD pre = getItemYearMonthDay(position - 1);
            YMD cur = getItemYearMonthDay(position);

            L.d("lmsg", position + "   pre:" + pre + "    cur:" + cur);
            return !pre.equals(cur);
        } else {
            return false;
        }
    }

    public boolean shouldSectionDivider(int position) {
        if (position < 0) return false;
        if ((position + 1) >= getCount()) {
            return false;
        }

        Pair<PandoraBoxAdapter<DataSet.Data>, Integer> pair = dataSet.retrieveAdapterByDataIndex2(position);

        if (pair == null) return false;

        // second is the row's index within its year child. A divider follows only a row that is
        // neither first nor last in that child: for a child of 5 rows, indices 1 to 3 give true
        // and 0 and 4 give false.
        return pair.first != null && (pair.second != null && (pair.first.getDataCount() > pair.second + 1 && pair.second > 0));
    }

    /**
     * Year-section row carrying the day start it stands for, which getItemYearMonthDay reads like
     * a moment's.
     */
    public class YearSectionVOImpl implements YearSectionCardVHVO2 {

        @NonNull
        private final Long dayStartMilliSecond;
        private int year;

        public YearSectionVOImpl(@NonNull Long dayStartMilliSecond) {
            this.dayStartMilliSecond = dayStartMilliSecond;
            year = TimeUtil.getYear(dayStartMilliSecond);
        }

        public Long getDayStartMilliSecondTs() {
            return dayStartMilliSecond;
        }

        @Override
        public CharSequence getYearSection() {
            // Formats the year number followed by the character 年, using the Chinese locale.
            return String.format(Locale.CHINESE, "%d年", year);
        }

        @Override
        public void setToViewHolder(AbsViewHolder2<DataSet.Data> vh) {
            vh.setData(this);
        }
    }
}
