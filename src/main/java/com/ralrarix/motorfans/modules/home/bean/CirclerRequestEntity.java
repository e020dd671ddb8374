/*
 * Request parameters holding a short topic id and type, built only through the Builder. The
 * getters never return null; an unset value reads as an empty string.
 */
package com.ralrarix.motorfans.modules.home.bean;

public class CirclerRequestEntity {
    String shortTopicId;
    String shortType;

    /**
     * The constructor goes through the setters, so the builder's values, null included, are stored
     * as given.
     */
    private CirclerRequestEntity(Builder builder) {
        setShortTopicId(builder.shortTopicId);
        setShortType(builder.shortType);

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getShortTopicId() {
        // Null becomes an empty string here, not when the value is set.
        return shortTopicId == null ? "" : shortTopicId;
    }

    public void setShortTopicId(String shortTopicId) {
        this.shortTopicId = shortTopicId;
    }

    public String getShortType() {
        return shortType == null ? "" : shortType;
    }

    public void setShortType(String shortType) {
        this.shortType = shortType;
    }

    public static final class Builder {
        private String shortTopicId;
        private String shortType;

        public Builder shortTopicId(String val) {
            shortTopicId = val;
            return this;
        }

        public Builder shortType(String val) {
            shortType = val;
            return this;
        }

        public CirclerRequestEntity build() {
            return new CirclerRequestEntity(this);
        }
    }
}
