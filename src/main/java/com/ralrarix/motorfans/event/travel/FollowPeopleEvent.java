package com.ralrarix.motorfans.event.travel;

/**
 * Posted on the event bus when the user follows (followType other than 2) or unfollows
 * (followType 2) an author, so every list showing that author can update its follow button.
 */
public class FollowPeopleEvent {

    private final int authorId;
    private final int followType;

    public FollowPeopleEvent(int authorId, int followType) {
        this.authorId = authorId;
        this.followType = followType;
    }

    public int getAuthorId() {
        return authorId;
    }

    public int getFollowType() {
        return followType;
    }

    @Override
    public String toString() {
        return "FollowPeopleEvent{authorId=" + authorId + ", followType=" + followType + '}';
    }
}
