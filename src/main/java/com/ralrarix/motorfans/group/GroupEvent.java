package com.ralrarix.motorfans.group;

/**
 * Names where a group of list items lives, for the events its items report (e.g. a follow done from
 * the recommended users of a channel): the event kind, the channel and the sub-type.
 */
public class GroupEvent {
    /** Follows done from the recommended users of a channel. */
    public static final String TYPE_RECOMMEND_USER_FOLLOW = "recommend_user_follow";

    private final String type;
    private final String channelType;
    private final String subType;

    private GroupEvent(Builder builder) {
        this.type = builder.type;
        this.channelType = builder.channelType;
        this.subType = builder.subType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getType() {
        return type;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getSubType() {
        return subType;
    }

    public static final class Builder {
        private String type;
        private String channelType;
        private String subType;

        /** Follows from the recommended users of the channel {@code channelType}. */
        public Builder recommendUserFollowEvent(String channelType) {
            this.type = TYPE_RECOMMEND_USER_FOLLOW;
            this.channelType = channelType;
            return this;
        }

        public Builder subType(String subType) {
            this.subType = subType;
            return this;
        }

        public GroupEvent build() {
            return new GroupEvent(this);
        }
    }
}
