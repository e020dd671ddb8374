package com.ralrarix.motorfans.common.utils;

/** Fixed values the app shares. */
public final class ConstantUtil {
    /** The app's logo shown in shares that have no picture of their own. */
    public static final String SHARE_LOGO_URL = "https://api.service.example/static/share_logo.png";

    private ConstantUtil() {
    }
}
