/*
 * Single shared logger for the vehicle search page. Each public method sends one fixed page or
 * event id to MotorLogManager, and the methods that take a tag attach it under the key "tag"
 * through parallel key and value arrays.
 */
package com.ralrarix.motorfans.burylog;

import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

public class CarportSearchLogManager {

    private static final String PAGE_ID = "P_40080";

    private static final String EVENT_CANCEL_SEARCH = "A_400800178";

    private static final String EVENT_SEARCH_HOT_CAR = "A_40080000685";                       // [tag]
    private static final String EVENT_CLICK_SEARCH_HISTORY = "A_400800183";                    // [tag]
    private static final String EVENT_SEARCH = "S_00000000000036";                            // [tag]


    /**
     * The constructor is private, so this holder, reached through getInstance, is the only way to
     * obtain the logger.
     */
    private static final Singleton<CarportSearchLogManager> sInstance = new Singleton<CarportSearchLogManager>() {
        @Override
        public CarportSearchLogManager create() {
            return new CarportSearchLogManager();
        }
    };

    public static CarportSearchLogManager getInstance() {
        return sInstance.get();
    }

    /**
     * 取消搜索
     */
    public void cancelSearch() {
        MotorLogManager.getInstance().updateLog(EVENT_CANCEL_SEARCH);
    }

    /**
     * 搜索历史点击
     */
    public void clickSearchHistory(String tag) {
        // Keys and values are matched by index across the two arrays, so each new key needs an
        // entry in both.
        MotorLogManager.getInstance().updateLog(EVENT_CLICK_SEARCH_HISTORY, new String[]{"tag"}, new String[]{tag});
    }

    /**
     * 进入页面
     */
    public void enterPage() {
        // The page id is reported through the same updateLog call as the events.
        MotorLogManager.getInstance().updateLog(PAGE_ID);
    }

    /**
     * 车型搜索量
     */
    public void search(String tag) {
        MotorLogManager.getInstance().updateLog(EVENT_SEARCH, new String[]{"tag"}, new String[]{tag});
    }

    /**
     * 热门搜索车型点击量
     */
    public void searchHotCar(String tag) {
        MotorLogManager.getInstance().updateLog(EVENT_SEARCH_HOT_CAR, new String[]{"tag"}, new String[]{tag});
    }

    private CarportSearchLogManager() {
    }
}
