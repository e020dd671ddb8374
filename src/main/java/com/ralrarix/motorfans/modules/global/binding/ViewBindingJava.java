package com.ralrarix.motorfans.modules.global.binding;

import com.ralrarix.motorfans.common.utils.Utility;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/** Values the data-binding layouts compute: dp sizes, sizes by the screen, corner lists, night mode. */
public final class ViewBindingJava {
    /** Tells whether the app shows its night colours. */
    public interface NightStub {
        boolean isNight();
    }

    /** Set by the application at start (day/night setting); day when not set. */
    public static NightStub isNightStub;

    private ViewBindingJava() {
    }

    public static boolean isNight() {
        NightStub stub = isNightStub;
        return stub != null && stub.isNight();
    }

    public static int dp2px(int dp) {
        return Utility.dip2px((float) dp);
    }

    public static int dp2px(float dp) {
        return Utility.dip2px(dp);
    }

    /** The values (e.g. corner radii in dp) as a list. */
    public static List<Integer> asIntList(int... values) {
        List<Integer> list = new ArrayList<>();
        if (values != null) for (int v : values) list.add(v);
        return list;
    }

    /** The width of a feed row's content: the screen width less marginDp. */
    public static int feedRvContentWidth(int marginDp) {
        return ScreenUtil.getScreenWidth(ApplicationContext.getApplicationContext()) - dp2px(marginDp);
    }

    /** The screen height less reservedDp (bars above and below the content). */
    public static int byScreenHeight(int reservedDp) {
        return ScreenUtil.getScreenHeight(ApplicationContext.getApplicationContext()) - dp2px(reservedDp);
    }
}
