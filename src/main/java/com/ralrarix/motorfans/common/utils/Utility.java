package com.ralrarix.motorfans.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.ralrarix.motorfans.modules.account.login.FastLoginActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.LoginActionToken;
import com.zenderen.android.LoginTrigger;
import com.zenderen.android.TokenFactory;
import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.GsonUtil;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The app's everyday helpers: sizes, login, versions, lists. */
public final class Utility {
    static final String EXTRA_LOGIN_TOKEN = "extra_str_token";
    private static volatile String lastLoginTrigger;

    private Utility() {
    }

    private static Context app() {
        return ApplicationContext.getApplicationContext();
    }

    /** dp in pixels on this screen. */
    public static int dip2px(float dp) {
        return dip2px(app(), dp);
    }

    public static int dip2px(int dp) {
        return dip2px((float) dp);
    }

    public static int dip2px(Context context, float dp) {
        Context c = context != null ? context : app();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    /** sp (text size) in pixels. */
    public static int sp2px(float sp) {
        return sp2px(app(), sp);
    }

    public static int sp2px(Context context, float sp) {
        Context c = context != null ? context : app();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, c.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Whether a user is signed in. */
    public static boolean checkHasLogin() {
        return IUserInfoHolder.userInfo.hasLogin();
    }

    /**
     * Starts the login flow from the page: a new login token marks the attempt (handed to the page
     * when it is a LoginTrigger) and the flow opens its login screen.
     */
    public static void startLogin(Context context) {
        startLogin(context, null);
    }

    /**
     * As startLogin(context), the login screen also getting the event that led there (trackJson,
     * e.g. {"action_trace": event id, ...}) as extra "extra_str_track" (null: none).
     */
    public static void startLogin(Context context, String trackJson) {
        Context c = context != null ? context : app();
        if (c == null) return;
        LoginActionToken token = TokenFactory.loginToken(c);
        if (c instanceof LoginTrigger) ((LoginTrigger) c).setLoginToken(token.getToken());
        Intent intent = new Intent(c, FastLoginActivity.class).putExtra(EXTRA_LOGIN_TOKEN, token.getToken());
        if (trackJson != null) intent.putExtra("extra_str_track", trackJson);
        if (!(c instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e("Utility", "no login page", e);
        }
    }

    /**
     * Leaves the one-tap login for the usual login screen of the same login flow (the
     * modules.account.SignInPipe given): the flow is started on its login screen.
     */
    public static void onSkipOneKeyLogin(Context context, Object pipe) {
        onSkipOneKeyLogin(context, pipe, false, null);
    }

    /** As above; with showMsg the reason (when there is one) is shown first. */
    public static void onSkipOneKeyLogin(Context context, Object pipe, boolean showMsg, String msg) {
        if (showMsg && !TextUtils.isEmpty(msg)) CenterToast.showToast(msg);
        if (pipe == null || context == null) return;
        try {
            // SignInPipe.start(Context) opens the flow's login screen.
            pipe.getClass().getMethod("start", Context.class).invoke(pipe, context);
        } catch (Exception e) {
            L.e("Utility", "cannot start the login flow", e);
        }
    }

    /** Notes the event that made the user log in, for the login trace. */
    public static void trackLoginTrigger(String eventId) {
        lastLoginTrigger = eventId;
        L.d("LoginTrace", "login triggered by " + eventId);
    }

    /** The event of the latest login trigger, null when none. */
    public static String getLastLoginTrigger() {
        return lastLoginTrigger;
    }

    /** The app's version name, "" when unknown. */
    public static String getVersionName() {
        Context c = app();
        if (c == null) return "";
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The name of the current process. */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) return name;
        }
        Context c = app();
        if (c != null) {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                    if (p.pid == pid) return p.processName;
                }
            }
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) end++;
            return new String(buf, 0, end);
        } catch (Exception e) {
            return c == null ? "" : c.getPackageName();
        }
    }

    public static Gson getGson() {
        return GsonUtil.gson;
    }

    /** The number rounded half-up to exactly the decimals ("12.50"). */
    public static String formatDouble(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Opens the dialler with the number. */
    public static void makePhoneCall(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CenterToast.showToast("无法拨打电话");
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The list as a list of the wider type (a new list; null gives an empty one). */
    public static <T> List<T> transform(List<? extends T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<T>(list);
    }
}
