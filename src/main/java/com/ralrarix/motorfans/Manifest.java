/*
 * Holds the package's custom permission names as string constants, nested in a permission class so
 * code can refer to them as Manifest.permission.NAME instead of repeating the literal strings.
 */
package com.ralrarix.motorfans;

 public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ralrarix.motorfans.permission.C2D_MESSAGE";

        public static final String JPUSH_MESSAGE = "com.ralrarix.motorfans.permission.JPUSH_MESSAGE";

        public static final String MESSAGE = "com.ralrarix.motorfans.push.permission.MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.ralrarix.motorfans.permission.MIPUSH_RECEIVE";

        public static final String MOTOR_PUSH_RECEIVE = "com.ralrarix.motorfans.permission.MOTOR_PUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG = "com.ralrarix.motorfans.permission.PROCESS_PUSH_MSG";
    }
}
