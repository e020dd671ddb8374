package com.ralrarix.motorfans.modules.home.center.bean;

import java.util.List;

/**
 * The week's riding ranking (uic/trace/top/list): riders in rank order with their distance.
 */
public class RidingListEntity {

    public List<RidingEntity> weekList;

    /** A ranked rider: who, and how far they rode this week. */
    public static class RidingEntity {
        public String gender;
        public String avatar;
        public double distance;
    }
}
