/*
 * Carries one user-action record: what happened, to which item and item set, by which user and
 * device, when, and extras such as context, duration and lib. Records are made through the nested
 * builder. anActionInfo returns a fresh builder, each with-method stores one value and returns the
 * same builder so calls can be chained, and build copies every field into a new ActionInfo. Fields
 * that are never set stay null, or 0 for actionTime.
 */
package com.ralrarix.motorfans.data.paradigm;

public class ActionInfo {

    /**
     * The callers shown fill this with System.currentTimeMillis at the moment the record is built.
     */
    public long actionTime;
    public String action;

    public String userId;
    public String itemId;
    public String sceneId;

    public String context;
    /**
     * Stored as text; ParadigmManager writes seconds such as "2.5", or "" when there is no
     * positive duration.
     */
    public String duration;
    public String deviceId;
    public String itemSetId;
    public String lib;


    public static final class ActionInfoBuilder {

        public String itemId;
        public long actionTime;
        public String action;
        public String userId;

        public String sceneId;
        public String context;
        public String itemSetId;


        public String duration;
        public String lib;
        public String deviceId;

        /**
         * Private, so anActionInfo is the only way to get a builder.
         */
        private ActionInfoBuilder() {
        }

        public static ActionInfoBuilder anActionInfo() {
            return new ActionInfoBuilder();
        }

        public ActionInfoBuilder withItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public ActionInfoBuilder withActionTime(long actionTime) {
            this.actionTime = actionTime;
            return this;
        }

        public ActionInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public ActionInfoBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ActionInfoBuilder withItemSetId(String itemSetId) {
            this.itemSetId = itemSetId;
            return this;
        }

        public ActionInfoBuilder withSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public ActionInfoBuilder withContext(String context) {
            this.context = context;
            return this;
        }

        public ActionInfoBuilder withLib(String lib) {
            this.lib = lib;
            return this;
        }

        public ActionInfoBuilder withDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ActionInfoBuilder withDuration(String duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Each call makes a new ActionInfo, so one builder can produce several records. A
         * with-call made after build does not change records already built.
         */
        public ActionInfo build() {
            ActionInfo builder = new ActionInfo();
            builder.itemSetId = itemSetId;
            builder.sceneId = sceneId;
            builder.deviceId = deviceId;

            builder.action = action;

            builder.context = context;
            builder.lib = lib;
            builder.actionTime = actionTime;
            builder.userId = userId;
            builder.itemId = itemId;
            builder.duration = duration;
            return builder;
        }
    }
}
