/*
 * Keeps the flat row list of collected items for a Pandora-backed RecyclerView. Before each item
 * whose year differs from the row before it, it adds a year section row; the first row is compared
 * with the current year instead. Day-start timestamps become YMD objects once and are cached in
 * ymdCache, which both the per-row date header check and section insertion read. setData replaces
 * the rows and appendData extends them. actionDelete removes an item, strips every section row,
 * rebuilds the sections from what remains and tells the optional listener when nothing is left.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import com.ralrarix.motorfans.modules.global.vh.timeline.YMD;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vo.YearSectionVOImpl;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class CollectionDataSet extends PandoraRealRvDataSet<CollectionDto> {

    /**
     * Holds content items interleaved with YearSectionVOImpl rows, so every index used by getCount
     * and getItem counts section rows too.
     */
    List<CollectionDto> items = new ArrayList<>();
    OnDatasDeleteEmptyListener emptyListener;
    /*缓存时间信息*/
    Map<Long /*day start timestamp*/, YMD> ymdCache = new HashMap<>();

    public CollectionDataSet() {
        super(Pandora.real());
    }

    @Override
    public CollectionDto getItem(int index) {
        if (index >= 0 && index < getCount()) return items.get(index);
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 是否显示头部时间
     * @param position 列表位置
     * @return true 可以显示
     */
    public boolean shouldDisplayTime(int position) {
        if (position >= 0 && position < getCount()) {
            //第一个item肯定要显示
            if (position == 0) return true;

            // A date header shows only when this row's day differs from the row above, so
            // consecutive rows of one day share one header.
            return !getItemYearMonthDay(position - 1).equals(getItemYearMonthDay(position));
        }

        return false;
    }

    /**
     * 计算顶部时间
     *
     * @param position 列表位置
     */
    public YMD getItemYearMonthDay(int position) {
        if (getCount() > position && position > -1) {
            long dayStartMilliSecondTs = getItem(position).getDayStartMilliSecondTs();

            if (!ymdCache.containsKey(dayStartMilliSecondTs)) {
                YMD ymd = new YMD(dayStartMilliSecondTs);
                ymdCache.put(dayStartMilliSecondTs, ymd);
            }

            return ymdCache.get(dayStartMilliSecondTs);
        } else {
            // Out-of-range positions get a fresh fixed YMD instead of null, so shouldDisplayTime
            // can call equals on the result without a null check; this value is not cached.
            return new YMD(1970, 1, 1);
        }
    }


    public void setData(List<CollectionDto> contentEntities) {
        items.clear();

        addWithYearSections(contentEntities);

        notifyChanged();
    }

    public void appendData(List<CollectionDto> contentEntities) {
        addWithYearSections(contentEntities);
        notifyChanged();
    }

    public void actionDelete(String itemId, String dataType) {
        if (Check.isListNullOrEmpty(items)) return;

        startTransaction();
        Iterator<CollectionDto> iterator = items.iterator();
        while (iterator.hasNext()) {
            CollectionDto data = iterator.next();
            // Every section row is dropped along with the matching item because sections are
            // rebuilt below from the remaining items, so a year left with no items also loses its
            // header.
            if (data instanceof YearSectionVOImpl || String.valueOf(data.id).equals(itemId)) {
                iterator.remove();
            }
        }
        // A copy is needed because addWithYearSections appends to items and reads its last row
        // while it runs.
        List<CollectionDto> remaining = new ArrayList<>(items);
        items.clear();
        addWithYearSections(remaining);
        endTransaction();
        notifyChanged();
        // Fires only when a delete leaves no rows; setData with an empty list does not call it.
        if (items.isEmpty() && null != emptyListener) {
            emptyListener.onDatasEmpty();
        }
    }

    private void addWithYearSections(List<CollectionDto> contentEntities) {
        YMD milestoneYMD;
        YMD itemYMD;

        if (null != contentEntities && !contentEntities.isEmpty()) {
            for (int i = 0; i < contentEntities.size(); i++) {

                if (null == contentEntities.get(i)) continue;

                // The reference is the last row's day, or today for an empty list; only its year
                // is compared below.
                if (items.size() > 0) {
                    milestoneYMD = getItemYearMonthDay(items.size() - 1);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    milestoneYMD = new YMD(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }

                long dayStartMilliTs = contentEntities.get(i).getDayStartMilliSecondTs();
                if (ymdCache.containsKey(dayStartMilliTs)) {
                    itemYMD = ymdCache.get(dayStartMilliTs);
                } else {
                    itemYMD = new YMD(dayStartMilliTs);
                    ymdCache.put(dayStartMilliTs, itemYMD);
                }

                // Example: if the last row falls in one year and this item in the year before, a
                // YearSectionVOImpl built from this item's dateline is added ahead of the item, so
                // each year boundary gets one header row.
                if (milestoneYMD != null && milestoneYMD.getYear() != itemYMD.getYear()) {
                    long dateLine = contentEntities.get(i).getDateline();
                    CollectionDto sectionVO = new YearSectionVOImpl(Long.valueOf(dateLine));
                    items.add(sectionVO);
                }
                items.add(contentEntities.get(i));
            }
        }
    }

    public void addOnDatasDeleteEmptyListener(OnDatasDeleteEmptyListener onDatasDeleteEmptyListener) {
        this.emptyListener = onDatasDeleteEmptyListener;
    }

    public interface OnDatasDeleteEmptyListener {

        void onDatasEmpty();
    }
}
