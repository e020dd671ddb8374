package com.ralrarix.motorfans.modules.mine.bio.bean;

/**
 * The server's answer for a profile page: the user's public profile.
 */
public class UserBioEntity {
    private UserBriefEntity user;

    public UserBriefEntity getUser() {
        return user;
    }
}
