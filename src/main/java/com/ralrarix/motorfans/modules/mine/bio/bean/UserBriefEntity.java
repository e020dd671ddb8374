/*
 * Holds the public profile the server returns for a profile page. It is Serializable, so it can be
 * put into an Intent or a Bundle, and it compares by a subset of its fields.
 */
package com.ralrarix.motorfans.modules.mine.bio.bean;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A user's public profile as a profile page shows it: name, avatar, counts, certifications, where
 * they are and since when they ride with us.
 */
public class UserBriefEntity implements Serializable {
    /**
     * Only userId, userName and certifyList have setters; the other fields are read-only in this
     * class.
     */
    private int userId;
    private String userName;
    private String avatar;
    /** The avatar in full size, opened when the avatar is tapped. */
    private String avatarDetail;
    /**
     * The profile page shows the female icon for 2 and the male one for any other value.
     */
    private int gender;
    /** Whether the viewer follows this user (FollowStatusView: 0 follows, 1 each other, 2 not). */
    private int followType;
    private int followees;
    private int followers;
    private int praiseTimes;
    private List<AuthorCertifyEntity> certifyList;
    /**
     * A non-empty value marks the user as certified on the profile page.
     */
    private String certifyDesc;
    private String province;
    private String city;
    /**
     * An empty brief is shown as a placeholder text on the profile page.
     */
    private String brief;
    /** Registration time, "yyyy-MM-dd HH:mm:ss". */
    private String createDate;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarDetail() {
        return avatarDetail;
    }

    public int getGender() {
        return gender;
    }

    public int getFollowType() {
        return followType;
    }

    public int getFollowees() {
        return followees;
    }

    public int getFollowers() {
        return followers;
    }

    public int getPraiseTimes() {
        return praiseTimes;
    }

    public List<AuthorCertifyEntity> getCertifyList() {
        return certifyList;
    }

    public void setCertifyList(List<AuthorCertifyEntity> certifyList) {
        this.certifyList = certifyList;
    }

    public String getCertifyDesc() {
        return certifyDesc;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBrief() {
        return brief;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Compares id, name, avatar, gender, follow type, the three counts and brief only; two
     * profiles that differ just in avatarDetail, certifications, place, certifyDesc or createDate
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserBriefEntity)) return false;
        UserBriefEntity that = (UserBriefEntity) o;
        return userId == that.userId && gender == that.gender && followType == that.followType
                && followees == that.followees && followers == that.followers
                && praiseTimes == that.praiseTimes
                && java.util.Objects.equals(userName, that.userName)
                && java.util.Objects.equals(avatar, that.avatar)
                && java.util.Objects.equals(brief, that.brief);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal profiles get equal hashes.
        return java.util.Objects.hash(userId, userName, avatar, gender, followType, followees, followers,
                praiseTimes, brief);
    }
}
