/*
 * Follow-list response. Each entry has gender, name, signature, avatar, a mutual flag, type, the
 * follow id and the author's certification list.
 */
package com.ralrarix.motorfans.entity;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.io.Serializable;
import java.util.List;

public class FollowEntity extends SimpleResult {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String gender;
        public String name;
        public String signature;
        public String avatar;
        public int mutual;
        public String type;
        public long followId;
        public List<AuthorCertifyEntity> certifyList;
    }
}
