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

    // The app's web pages (06-mine: the energy page, sign-in and account screens open these).
    private static final String H5_BASE = "https://wap.app.example/";

    /** The history of the user's energy. */
    public static void startEnergyRecord(Context context) {
        startNormal(context, H5_BASE + "energy/record", "能量记录");
    }

    /** The gifts of energy the user received. */
    public static void startGiftRecord(Context context) {
        startNormal(context, H5_BASE + "energy/gift-record", "礼物记录");
    }

    /** The rules of energy and signing. */
    public static void startEnergyExplain(Context context) {
        startNormal(context, H5_BASE + "energy/explain", "能量说明");
    }

    /** The 21-day sign activity. */
    public static void start21SignActivity(Context context) {
        startNormal(context, H5_BASE + "energy/sign21", "");
    }

    /** The page that shares a finished 21-day sign. */
    public static void startShareSign21Success(Context context) {
        startNormal(context, H5_BASE + "energy/sign21/share", "");
    }

    /** The 21-day sign prize, after it was taken. */
    public static void startAcceptPrizeSuccess(Context context) {
        startNormal(context, H5_BASE + "energy/sign21/prize", "");
    }

    public static void startUserAgreement(Context context, String title) {
        startNormal(context, H5_BASE + "agreement/user", title);
    }

    public static void startUserPrivacy(Context context, String title) {
        startNormal(context, H5_BASE + "agreement/privacy", title);
    }

    public static void startContactUs(Context context) {
        startNormal(context, H5_BASE + "contact-us", "联系我们");
    }

    /** A brand's story: the app's web page of the brand. */
    public static void startBrandStory(Context context, int brandId) {
        startNormal(context, H5_BASE + "brand-story/" + brandId, "");
    }

    /** The riding help page (09-map's riding screen), served under the app's server. */
    public static void startHelp(Context context) {
        startNormal(context, com.zenderen.android.http.RetrofitClient.getBaseUrl() + "h5/riding/help", "骑行帮助");
    }

    /** The roadside rescue (SOS) page (09-map's people map), served under the app's server. */
    public static void startSos(Context context) {
        startNormal(context, com.zenderen.android.http.RetrofitClient.getBaseUrl() + "h5/sos", "道路救援");
    }

    /** The shop's guide to finding a Taobao order and getting its subsidy into the wallet. */
    public static void startMallOrderFindWeb(Context context) {
        startNormal(context, H5_BASE + "mall/order-find", "如何找回订单");
    }

    /** The shop's service centre (subsidy rules) for the goods of one store type (MallState: taobao, jd). */
    public static void startMallServiceCenter(Context context, String type) {
        startNormal(context, H5_BASE + "mall/service-center?type=" + (type == null ? "" : type), "补贴规则");
    }

    /** A dealer's activity (offer) page. */
    public static void startAgencyActivity(Context context, String activityId, String shopId) {
        startNormal(context, H5_BASE + "agency/activity?id=" + (activityId == null ? "" : activityId)
                + "&shopId=" + (shopId == null ? "" : shopId), "");
    }

    /** The form for a shop to apply to be listed among the dealers and service places. */
    public static void startApplyAgency(Context context) {
        startNormal(context, H5_BASE + "agency/apply", "商家入驻");
    }

    /** The form to report wrong details of a shop. */
    public static void startStoreCorrect(Context context, String shopId) {
        startNormal(context, H5_BASE + "agency/correct?shopId=" + (shopId == null ? "" : shopId), "商家报错");
    }
}
