/*
 * Holds one visitor as the server lists it: id, name, avatar, gender, signature, visit time and
 * certifications. It has getters only, and nothing in the class sets the fields.
 */
package com.ralrarix.motorfans.modules.mine.index.bean;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.util.List;

/**
 * A visitor of a profile page: who came and when.
 */
public class GuestBean {
    private int uid;
    private String username;
    private String avatar;
    private String gender;
    private String signature;
    /** Time of the visit, "yyyy-MM-dd HH:mm:ss". */
    private String dateline;
    private List<AuthorCertifyEntity> certifyList;

    public int getUid() {
        return uid;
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

    public String getSignature() {
        return signature;
    }

    public String getDateline() {
        return dateline;
    }

    /**
     * Returned as held, not copied; it is null when the field was never filled.
     */
    public List<AuthorCertifyEntity> getCertifyList() {
        return certifyList;
    }
}
