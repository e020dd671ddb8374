package com.ralrarix.motorfans.api.coins.dto;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts (energy) that a post received: how many gifts, how many users sent them (ranking), the
 * senders in rank order and the signed-in user's own entry (currentUser, null before a first gift).
 */
public class GiftInfoEntity implements Serializable {
    public int giftNumber;
    public int ranking;
    public List<GiftSender> senderList;
    public GiftSender currentUser;

    /** One user who sent gifts to the post: who, how many gifts and how much energy, and when last. */
    public static class GiftSender implements Serializable {
        public int uid;
        public String userName;
        public String avatar;
        public String gender;
        public List<AuthorCertifyEntity> certifyList;
        public int energy;
        public int giftNumber;
        /** The time of the last gift, in seconds. */
        public long lastTime;
    }
}
