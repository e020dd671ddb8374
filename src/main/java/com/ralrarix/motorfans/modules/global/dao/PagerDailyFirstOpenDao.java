/*
 * Records whether a page has been opened today by keeping one LitePal row per page name and
 * start-of-day timestamp. The lookup and the insert both run asynchronously, and the callback
 * fires only when no row for today and that page is found yet.
 */
package com.ralrarix.motorfans.modules.global.dao;

import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.common.domain.Closure2;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class PagerDailyFirstOpenDao extends LitePalSupport {
    public final static String PAGE_MINE="page_mine_index";
    @Column
    private long day_begin_ms;
    @Column
    private String page_name;

    public long getDayBeginMs() {
        return day_begin_ms;
    }

    public static void isFirstOpenPageToday(String pageName, Closure2<PagerDailyFirstOpenDao> pagerDailyFirstOpenDaoClosure2){
        LitePal.where("day_begin_ms = ? and page_name = ?",
                String.valueOf(TimeUtil.getTodayBeginning()),
                pageName)
                .findAsync(PagerDailyFirstOpenDao.class)
                .listen(dbList -> {
                    // With no row yet, a new one is saved without waiting for the result and the
                    // callback gets the new record at once; when a row exists nothing is called.
                    if(null == dbList || dbList.isEmpty()){
                        PagerDailyFirstOpenDao todayDao = new PagerDailyFirstOpenDao();
                        todayDao.day_begin_ms = TimeUtil.getTodayBeginning();
                        todayDao.page_name = pageName;
                        todayDao.saveAsync().listen(aBoolean -> {});
                        pagerDailyFirstOpenDaoClosure2.invoke(todayDao);
                    }
                });
    }

    public static void isFirstOpenPageMineToday(Closure2<PagerDailyFirstOpenDao> pagerDailyFirstOpenDaoClosure2){
      isFirstOpenPageToday(PAGE_MINE,pagerDailyFirstOpenDaoClosure2);
    }

}
