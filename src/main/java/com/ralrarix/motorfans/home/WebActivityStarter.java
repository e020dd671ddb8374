package com.ralrarix.motorfans.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens web pages in the app's web screen (WebActivity).
 */
public final class WebActivityStarter {

    private WebActivityStarter() {
    }

    /** Opens url; title (may be empty) stays in the title bar, else the page's own title shows. */
    public static void startNormal(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.EXTRA_URL, url);
        intent.putExtra(WebActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The riding help page (09-map's riding screen), served under the app's server. */
    public static void startHelp(Context context) {
        startNormal(context, com.zenderen.android.http.RetrofitClient.getBaseUrl() + "h5/riding/help", "骑行帮助");
    }

    /** The roadside rescue (SOS) page (09-map's people map), served under the app's server. */
    public static void startSos(Context context) {
        startNormal(context, com.zenderen.android.http.RetrofitClient.getBaseUrl() + "h5/sos", "道路救援");
    }
}
