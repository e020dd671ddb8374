package com.ralrarix.motorfans.modules.global.widget.circle.request;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Request parameters for loading short-topic detail; build through Builder so a null author id
 * becomes 0.
 */
public class ShortTopicDetailRequestEntity implements Serializable {
    private Long autherid;
    private int topicId;
    private int shortType;
    private int limit;
    private int lastPartId;

    /**
     * Returns null only when the Builder's autherid() was never called, since that setter maps
     * null to 0L.
     */
    public Long getAutherid() {
        return autherid;
    }

    public int getLastPartId() {
        return lastPartId;
    }

    public int getLimit() {
        return limit;
    }

    public int getShortType() {
        return shortType;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setAutherid(Long autherid) {
        this.autherid = autherid;
    }

    public void setLastPartId(int lastPartId) {
        this.lastPartId = lastPartId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setShortType(int shortType) {
        this.shortType = shortType;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    /**
     * Copies every Builder field through the static accessors; int fields left unset on the
     * Builder stay 0.
     */
    private ShortTopicDetailRequestEntity(Builder builder) {
        setAutherid(Builder.getAutherid2(builder));
        setTopicId(Builder.getTopicId2(builder));
        setShortType(Builder.getShortType2(builder));
        setLimit(Builder.getLimit2(builder));
        setLastPartId(Builder.getLastPartId2(builder));
    }

/**
 * {@code ShortTopicDetailRequestEntity} builder static inner class.
 */
    public static final class Builder {
        private Long autherid;
        private int topicId;
        private int shortType;
        private int limit;
        private int lastPartId;

        public Builder() {
        }

        /**
         * Static accessors let the outer constructor read the Builder's private fields in one
         * place.
         */
        public static Long getAutherid2(Builder builder) {
            return builder.autherid;
        }

        public static int getTopicId2(Builder builder) {
            return builder.topicId;
        }

        public static int getShortType2(Builder builder) {
            return builder.shortType;
        }

        public static int getLimit2(Builder builder) {
            return builder.limit;
        }

        public static int getLastPartId2(Builder builder) {
            return builder.lastPartId;
        }

        /**
         * Sets the {@code autherid} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code autherid} to set
         * @return a reference to this Builder
         */
        public Builder autherid(Long val) {
            // A null author id is stored as 0L, so a built entity never holds null here unless
            // autherid() was skipped entirely.
            autherid = val == null ? 0L : val;
            return this;
        }

        /**
         * Returns a {@code ShortTopicDetailRequestEntity} built from the parameters previously set.
         *
         * @return a {@code ShortTopicDetailRequestEntity} built with parameters of this {@code ShortTopicDetailRequestEntity.Builder}
         */
        public ShortTopicDetailRequestEntity build() {
            // Each call creates a new entity, so one Builder can produce several requests that
            // differ only in later setter calls.
            return new ShortTopicDetailRequestEntity(this);
        }

        /**
         * Sets the {@code lastPartId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code lastPartId} to set
         * @return a reference to this Builder
         */
        public Builder lastPartId(@Nullable int val) {
            // The int parameter cannot be null, so an unset last part id is sent as 0.
            lastPartId = val;
            return this;
        }

        /**
         * Sets the {@code limit} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code limit} to set
         * @return a reference to this Builder
         */
        public Builder limit(int val) {
            limit = val;
            return this;
        }

        /**
         * Sets the {@code shortType} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code shortType} to set
         * @return a reference to this Builder
         */
        public Builder shortType(int val) {
            shortType = val;
            return this;
        }

        /**
         * Sets the {@code topicId} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code topicId} to set
         * @return a reference to this Builder
         */
        public Builder topicId(int val) {
            topicId = val;
            return this;
        }
    }
}
