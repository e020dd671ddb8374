package com.zenderen.android.constant;

/** Constants the framework and the app share. */
public final class C {
    private C() {
    }

    public static final class http {
        /** Result.code of a successful answer. */
        public static final String HTTP_SUCCESS_STR = "0";
        /** Result.code when the login token is no longer valid. */
        public static final String HTTP_TOKEN_INVALID_STR = "1003";

        private http() {
        }
    }

    public static final class constant {
        /** Broadcast action that asks the app to show a push message inside the app. */
        public static final String intent_filter_action_show_notification = "com.ralrarix.motorfans.action.SHOW_NOTIFICATION";

        private constant() {
        }
    }
}
