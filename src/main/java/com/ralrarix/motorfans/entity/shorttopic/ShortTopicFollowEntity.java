/*
 * Follow-list response for a short topic. Each User carries author id, signature, gender, image,
 * name, creation time, topic id and follow state.
 */
package com.ralrarix.motorfans.entity.shorttopic;

import com.ralrarix.motorfans.entity.SimpleResult;

import java.util.List;

/**
 *关注list实体类
 */
public class ShortTopicFollowEntity extends SimpleResult {
    public List<User> data;

    public static class User {
        public int autherid;
        public String signature;
        public int gender;
        public String image;
        public String autherName;
        public long createDate;
        public int shortTopicId;
        public int follewType;//是否关注 0 未关注 1已关注 2互相关注

    }
}
