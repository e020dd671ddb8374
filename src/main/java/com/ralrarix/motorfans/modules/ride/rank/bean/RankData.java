package com.ralrarix.motorfans.modules.ride.rank.bean;

import android.text.TextUtils;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.util.Locale;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One rider on a riding ranking: who (uid, name, avatar, gender, city) and how far they rode
 * (mileage, km). RankDataSet numbers the rows (rank 0 is first) and puts a sticky copy of the
 * current user's row on top; rank -1 there means the user is not on the list.
 */
public class RankData implements DataSet.Data<RankData, AbsViewHolder2<RankData>>, Cloneable {

    /** The first ranks that get the "strong" style. */
    private static final int STRONG_RANKS = 3;

    private int uid;
    private String username;
    private String avatar;
    private int gender;
    private String city;
    private double mileage;

    private transient int rank;
    private transient boolean userSticky;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isUserSticky() {
        return userSticky;
    }

    public void setUserSticky(boolean userSticky) {
        this.userSticky = userSticky;
    }

    /**
     * Row style: -1 the user's row when off the list, 0 normal, 1 strong (the first ranks), 2 and 3
     * the same two styles for the sticky row of the current user.
     */
    public int getSubViewType() {
        if (rank < 0) {
            return -1;
        }
        boolean strong = rank < STRONG_RANKS;
        if (userSticky) {
            return strong ? 3 : 2;
        }
        return strong ? 1 : 0;
    }

    @Override
    public RankData clone() {
        try {
            return (RankData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<RankData> viewHolder) {
        viewHolder.setData(this);
    }

    /** Mileage with one decimal and its unit, e.g. "128.5km". */
    public static String getDisplayScore(RankData data) {
        return String.format(Locale.CHINA, "%.1fkm", data.getMileage());
    }

    /** The rider's city, or "未知" without one. */
    public static String getDisplayLocation(RankData data) {
        return TextUtils.isEmpty(data.getCity()) ? "未知" : data.getCity();
    }

    /** Place on the list counted from 1, or "--" when off the list. */
    public static String getDisplayRank(RankData data) {
        return data.getRank() < 0 ? "--" : String.valueOf(data.getRank() + 1);
    }

    /** The user's own place on the riding list (ride card): 0 or -1 when off the list. */
    private int rideRank;
    /** km still to ride to get on the list, ahead of the second, and to the rider above. */
    private String distanceRankingMileage;
    private String leadSecondMileage;
    private String distanceBeforeMileage;

    public int getRideRank() {
        return rideRank;
    }

    public String getDistanceRankingMileage() {
        return distanceRankingMileage;
    }

    public String getLeadSecondMileage() {
        return leadSecondMileage;
    }

    public String getDistanceBeforeMileage() {
        return distanceBeforeMileage;
    }
}
