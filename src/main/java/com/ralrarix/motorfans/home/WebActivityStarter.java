package com.ralrarix.motorfans.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralrarix.motorfans.h5.SunInsuranceActivity;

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

    /** Plays a Youku video (its id, as ForumUtil.getVideoUrl takes it from a post's video address) in Youku's web player. */
    public static void startYouKuVideo(Context context, String videoId) {
        if (TextUtils.isEmpty(videoId)) return;
        startNormal(context, "https://player.youku.com/embed/" + Uri.encode(videoId), "");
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

    /** A style's new-car offer page for the user's place; pageId names the page it was opened from. */
    public static void startCarStyleSaleDetailNew(Context context, String carId,
                                                  com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity place, String pageId) {
        String url = H5_BASE + "new-car/detail?carId=" + (carId == null ? "" : carId) + "&from=" + (pageId == null ? "" : pageId);
        if (place != null) {
            url += "&lat=" + place.lat + "&lon=" + place.lon + "&city=" + Uri.encode(place.city == null ? "" : place.city);
        }
        startNormal(context, url, "");
    }

    /** The order page of a new-car coupon bought at the chosen dealer. */
    public static void startCouponConfirm(Context context, com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity shop, String locationCity) {
        startNormal(context, H5_BASE + "new-car/coupon-confirm?shopId=" + shop.shopId
                + "&subsidy=" + (shop.subsidy == null ? "" : shop.subsidy)
                + "&locationCity=" + (locationCity == null ? "" : locationCity), "");
    }

    /** The order page of a fixed-price car reserved at the chosen dealer (colour and instalments as chosen). */
    public static void startCarSaleOrderConfirm(Context context, String carId, String city, String locationCity,
            com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity shop,
            com.ralrarix.motorfans.modules.carbarn.bean.SaleColorEntity color,
            com.ralrarix.motorfans.modules.carbarn.bean.AliFqRateEntity fqRate) {
        startNormal(context, H5_BASE + "new-car/order-confirm?carId=" + carId
                + "&shopId=" + (shop == null ? "" : shop.shopId)
                + "&colorId=" + (color == null ? "" : String.valueOf(color.colorId))
                + "&fqNum=" + (fqRate == null ? "" : String.valueOf(fqRate.num))
                + "&city=" + (city == null ? "" : city)
                + "&locationCity=" + (locationCity == null ? "" : locationCity), "");
    }

    /** The rules of a fixed-price car's subsidy, opened from the page pageId. */
    public static void startCarSaleSubsidyInfo(Context context, String pageId, String carId) {
        startNormal(context, H5_BASE + "new-car/subsidy-info?carId=" + carId + "&pageId=" + pageId, "补贴说明");
    }

    /** The user's reservations of fixed-price cars. */
    public static void startSubOrder(Context context) {
        startNormal(context, H5_BASE + "new-car/subscribe-orders", "我的预约");
    }

    /** The rules of a new-car coupon's subsidy. */
    public static void startCouponSubsidyInfo(Context context, String subsidy, String goodsId, String locationCity, String city, String couponPrice) {
        startNormal(context, H5_BASE + "new-car/subsidy-info?goodsId=" + goodsId
                + "&subsidy=" + (subsidy == null ? "" : subsidy)
                + "&couponPrice=" + (couponPrice == null ? "" : couponPrice)
                + "&locationCity=" + (locationCity == null ? "" : locationCity)
                + "&city=" + (city == null ? "" : city), "补贴说明");
    }

    /** The riding help page (09-map's riding screen), served under the app's server. */
    public static void startHelp(Context context) {
        startNormal(context, com.zenderen.android.http.RetrofitClient.getBaseUrl() + "h5/riding/help", "骑行帮助");
    }

    /** The roadside rescue (SOS) page (09-map's people map), served under the app's server. */
    public static void startSos(Context context) {
        startNormal(context, com.zenderen.android.http.RetrofitClient.getBaseUrl() + "h5/sos", "道路救援");
    }

    /** The order form of a rental (08-trade): the motorcycle, the chosen days (start of each day, ms) and the price for them. */
    public static void startRentalSubOrder(Context context, String rentalId, String beginTime, String endTime,
                                           String totalPrice, String discount) {
        startNormal(context, H5_BASE + "rental/sub-order?rentalId=" + nonNull(rentalId) + "&beginTime=" + nonNull(beginTime)
                + "&endTime=" + nonNull(endTime) + "&totalPrice=" + nonNull(totalPrice) + "&discount=" + nonNull(discount), "");
    }

    /** The form to sell a used motorcycle (08-trade: the seller's list). */
    public static void publishUsedMotor(Context context) {
        startNormal(context, H5_BASE + "used-motor/publish", "我要卖车");
    }

    /** How a used-motorcycle seller becomes a dealer shop (08-trade: the seller's list). */
    public static void startQualityUM(Context context) {
        startNormal(context, H5_BASE + "used-motor/quality-shop", "优质店铺");
    }

    /** The form to change the used motorcycle usedMotorId (08-trade: the seller's list). */
    public static void modifyUsedMotorInfoInActivity(Context context, String usedMotorId) {
        startNormal(context, H5_BASE + "used-motor/publish?id=" + nonNull(usedMotorId), "编辑车辆");
    }

    /** The ranking of the riders' groups (07-community: the followed moments' header). */
    public static void startGroupRank(Context context) {
        startNormal(context, H5_BASE + "group/rank", "车友圈排行榜");
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /** The shop's guide to finding a Taobao order and getting its subsidy into the wallet. */
    public static void startMallOrderFindWeb(Context context) {
        startNormal(context, H5_BASE + "mall/order-find", "如何找回订单");
    }

    /** How to find a JD order again (to get its subsidy). */
    public static void startMallJDOrderFindWeb(Context context) {
        startNormal(context, H5_BASE + "mall/jd-order-find", "如何找回京东订单");
    }

    /** The shop's service centre (subsidy rules) for the goods of one store type (MallState: taobao, jd). */
    public static void startMallServiceCenter(Context context, String type) {
        startNormal(context, H5_BASE + "mall/service-center?type=" + (type == null ? "" : type), "补贴规则");
    }

    /** Fuel prices and filling stations (the nearby page's "加油" entrance; signed-in users). */
    public static void startJiaYou(Context context) {
        startNormal(context, H5_BASE + "use-motor/fuel", "加油");
    }

    /** Traffic violation lookup (the nearby page's "违章查询" entrance; signed-in users). */
    public static void startWeiZhangChaXun(Context context) {
        startNormal(context, H5_BASE + "use-motor/violation", "违章查询");
    }

    /** Motorcycle insurance (the nearby page's "保险" entrance): the partner's insurance pages. */
    public static void startInsurance(Context context) {
        SunInsuranceActivity.Companion.newInstance(context, SunInsuranceActivity.TAG_USE_MOTOR);
    }

    /** The riding school (the nearby page's "摩托学院" entrance). */
    public static void startMotorCollege(Context context) {
        startNormal(context, H5_BASE + "use-motor/college", "摩托学院");
    }

    /** The rules of signing in to a zone's target (the zone sign-in tab's rules link). */
    public static void startSignTips(Context context) {
        startNormal(context, H5_BASE + "zone/sign-tips", "打卡说明");
    }
}
