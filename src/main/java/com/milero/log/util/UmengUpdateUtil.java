/*
 * Reports an "open_app" event to Umeng analytics, attaching the current local time formatted as
 * year-month-day hour:minute:second under one map key.
 */
package com.milero.log.util;

import android.content.Context;

import com.zenderen.android.util.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class UmengUpdateUtil {
    public static void updateStart(Context context){
        HashMap<String, String> map = new HashMap<>();
        map.put("启动", TimeUtil.getCurrentTimeInString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        MobclickAgent.onEvent(context, "open_app", map);
    }
}
