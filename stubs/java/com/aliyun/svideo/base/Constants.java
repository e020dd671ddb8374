// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.base), which no package registry
// serves: where the SDK keeps its cached files.
package com.aliyun.svideo.base;

import android.content.Context;

import java.io.File;

public class Constants {
    public static class SDCardConstants {
        /** The app's external cache folder, or its internal one; null when neither exists. */
        public static String getCacheDir(Context context) {
            File dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            return dir == null ? null : dir.getAbsolutePath();
        }
    }
}
