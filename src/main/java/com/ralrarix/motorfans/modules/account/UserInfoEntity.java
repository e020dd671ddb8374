package com.ralrarix.motorfans.modules.account;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.mall.bean.YouZanTokenBean;

import java.util.List;

/**
 * The account of a user as the server returns it on login, registration and profile calls, and
 * the in-memory copy of the signed-in user held by {@link IUserInfoHolder#userInfo}.
 */
public class UserInfoEntity {

    public int uid;
    public String token;
    public String username;
    public String avatar;
    public String gender;
    public String mobile;
    public String email;
    /** Account state as the server reports it; persisted by the login flows as "user_state". */
    public int state;
    /** Non-zero once the account has a password. */
    public int passwordFlg;
    public int havePwd;
    /** 1 once the account's bank card is verified. */
    public int bankAuthStatus;
    public String alipayAccount;
    /** Real-name category of the account ("2" and "3" are verified ones). */
    public String nameCategory;
    /** Energy the user can spend. */
    public int available;
    public int praiseTimes;
    public int collectCount;
    public int followers;
    public int followCount;
    public int historyCount;
    /** Longest video, in seconds, that the user may publish. */
    public int videoDuration;
    /** The user's certifications (expert, fashion, motor owner...). */
    public List<AuthorCertifyEntity> certifyList;
    /** The shop (YouZan) token the server issued with the login, or null. */
    public YouZanTokenBean youZanTokenBean;

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public List<AuthorCertifyEntity> getCertifyList() {
        return certifyList;
    }

    public YouZanTokenBean getYouZanTokenBean() {
        return youZanTokenBean;
    }

    public void setYouZanTokenBean(YouZanTokenBean youZanTokenBean) {
        this.youZanTokenBean = youZanTokenBean;
    }

    public boolean hasLogin() {
        return uid > 0;
    }

    /** A signed-in account that has no phone number bound yet. */
    public boolean isTmpAccount() {
        return hasLogin() && (mobile == null || mobile.isEmpty());
    }

    /** Forgets the user held in memory (the state of a fresh start, before the saved one loads). */
    public void clearMemory() {
        copyUserInfo(new UserInfoEntity(), this, true);
    }

    /**
     * Copies the account fields of {@code from} into {@code to}; with {@code withCredentials} the
     * uid and token too (a login), without them only the profile (a refresh of the same user).
     */
    public static void copyUserInfo(UserInfoEntity from, UserInfoEntity to, boolean withCredentials) {
        if (from == null || to == null) {
            return;
        }
        if (withCredentials) {
            to.uid = from.uid;
            to.token = from.token;
        }
        to.username = from.username;
        to.avatar = from.avatar;
        to.gender = from.gender;
        to.mobile = from.mobile;
        to.email = from.email;
        to.state = from.state;
        to.passwordFlg = from.passwordFlg;
        to.havePwd = from.havePwd;
        to.bankAuthStatus = from.bankAuthStatus;
        to.alipayAccount = from.alipayAccount;
        to.nameCategory = from.nameCategory;
        to.available = from.available;
        to.praiseTimes = from.praiseTimes;
        to.collectCount = from.collectCount;
        to.followers = from.followers;
        to.followCount = from.followCount;
        to.historyCount = from.historyCount;
        to.videoDuration = from.videoDuration;
        to.certifyList = from.certifyList;
        to.youZanTokenBean = from.youZanTokenBean;
    }

    public static void addAvailableCnt(UserInfoEntity entity, int count) {
        if (entity != null) {
            entity.available += count;
        }
    }

    public static void minusAvailableCnt(UserInfoEntity entity, int count) {
        if (entity != null) {
            entity.available -= count;
        }
    }

    @Override
    public String toString() {
        return "UserInfoEntity{uid=" + uid + ", username='" + username + "', mobile='" + mobile + "'}";
    }
}
