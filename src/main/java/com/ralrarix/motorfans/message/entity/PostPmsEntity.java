package com.ralrarix.motorfans.message.entity;

/** One conversation to delete: the user's uid and the other user's id (posted as JSON). */
public class PostPmsEntity {
    public String uid;
    public String oppositeId;

    public PostPmsEntity(String uid, String oppositeId) {
        this.uid = uid;
        this.oppositeId = oppositeId;
    }
}
