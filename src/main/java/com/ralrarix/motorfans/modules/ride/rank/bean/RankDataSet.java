/*
 * Prepares ranking rows for a list. Each row is numbered by its position, a sticky row for the
 * current user is placed at the top, and for the friend ranking a list that contains only the user
 * is emptied.
 */
package com.ralrarix.motorfans.modules.ride.rank.bean;

import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class RankDataSet extends PandoraRealRvDataSet<RankData> {
    private final String rankType;

    public RankDataSet(String rankType) {
        super(Pandora.real());
        this.rankType = rankType;
    }

    private int getCurrentUid() {
        return IUserInfoHolder.userInfo.getUid();
    }

    /**
     * A null input is treated as an empty list, so the result still holds the user row.
     */
    public void setData(List<RankData> l) {
        if (l == null) {
            l = new ArrayList<>();
        }
        //get current user info



        int currentUid = getCurrentUid();
        // A uid of 0 means no user is set. In that case no row is matched and the placeholder with
        // rank -1 remains.
        final boolean userSet = currentUid != 0;

        RankData userData = new RankData();
        userData.setRank(-1);
        userData.setUserSticky(true);

        for (int i = 0; i < l.size(); i++) {
            RankData item = l.get(i);
            // Ranks are zero-based indexes, so the first row gets rank 0.
            item.setRank(i);
            if (userSet && item.getUid() == currentUid) {
                // The row is cloned so that the sticky flag does not change the row inside the
                // list. If several rows share the uid, the last match wins.
                userData = item.clone();
                userData.setUserSticky(true);
            }
        }

        // For example, a friend list holding only the current user becomes empty here, so the
        // final result is just the sticky row.
        l = filterFriendList(l);
        // The sticky user row always sits at index 0, even when the input was empty.
        l.add(0, userData);

        super.setData(l);
    }

    private List<RankData> filterFriendList(List<RankData> l) {
        if ("rank_pager_friend".equals(rankType)) {
            return l.size() == 1 && l.get(0) != null && l.get(0).getUid() == getCurrentUid() &&  getCurrentUid() > 0 ? new ArrayList<>() : l;
        }else {
            return l;
        }
    }
}
