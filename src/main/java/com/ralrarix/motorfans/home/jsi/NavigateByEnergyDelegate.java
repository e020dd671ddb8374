package com.ralrarix.motorfans.home.jsi;

import android.content.Context;
import android.text.TextUtils;

import com.ralrarix.motorfans.home.WebActivityStarter;
import com.sankuai.waimai.router.Router;

/**
 * Opens what an energy task's "go" button names: a web page for an http(s) link, else the app page
 * registered under that route (e.g. "/mall/order"), through the app's router.
 */
public class NavigateByEnergyDelegate {

    private final Context context;

    public NavigateByEnergyDelegate(Context context) {
        this.context = context;
    }

    public void navigate(String target) {
        if (context == null || TextUtils.isEmpty(target)) return;
        String t = target.trim();
        if (t.startsWith("http://") || t.startsWith("https://")) {
            WebActivityStarter.startNormal(context, t, "");
            return;
        }
        Router.startUri(context, t.startsWith("/") ? t : "/" + t);
    }
}
