package com.ralrarix.motorfans.config;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Builds the urls Glide loads pictures from: pictures on the image server are asked for in WebP,
 * which is smaller than the uploaded JPEG/PNG.
 */
public final class GlideUrlFactory {

    static final String WEBP_PROCESS = "x-oss-process=image/format,webp";

    private GlideUrlFactory() {
    }

    /**
     * The url of the WebP version of a picture on the image server. Local paths, GIFs (animated),
     * urls that already name a processing and empty urls are returned as they are.
     */
    public static String webp(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        if (!(lower.startsWith("http://") || lower.startsWith("https://"))) {
            return url;
        }
        if (lower.contains("x-oss-process") || lower.contains(".gif")) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + WEBP_PROCESS;
    }
}
