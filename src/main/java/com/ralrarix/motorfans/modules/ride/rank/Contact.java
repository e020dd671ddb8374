/*
 * Declares the ranking screen's view–presenter contract. The presenter fetches a list for a group
 * tag and a rank period, the view receives it together with the same group tag, and
 * RankItemInteract carries row clicks out to the code that opens a profile.
 */
package com.ralrarix.motorfans.modules.ride.rank;

import com.zenderen.android.mvp.IBasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.modules.ride.rank.bean.RankData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface Contact {
    interface View extends ICommonView {

        /**the rank data.*/
        void displayAllRank(String groupTag,List<RankData> data);
    }
    interface Presenter extends IBasePresenter<View> {

        /**
         * Group tags pick whose ranking is listed; rank-type values pick the period and are sent
         * as strings.
         */
        String GROUP_TAG_ALL = "rank_pager_all";
        String GROUP_TAG_FRIEND = "rank_pager_friend";
        String RANK_TYPE_ALL_HISTORY = "3";
        String RANK_TYPE_MONTH = "2";
        String RANK_TYPE_WEEK = "1";

        @Retention(RetentionPolicy.CLASS)
        @interface GroupTag{

            class Helper{
                public static String name(String groupTag) {
                    // Only GROUP_TAG_ALL maps to "全部"; any other value, null included, yields
                    // "好友".
                    if (GROUP_TAG_ALL.equals(groupTag)) {
                        return "全部";
                    }
                    return "好友";
                }

            }
        }

        @Retention(RetentionPolicy.CLASS)
        @interface RankTypeTag{
        }

        void fetchRankList(@GroupTag String groupTag,@RankTypeTag String rankTypeTag);
    }

    interface RankItemInteract{
        void navigate2Profile(RankData bean);
    }
}
