package com.ralrarix.motorfans.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.data.push.entity.PushResultEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.zenderen.android.log.L;

/**
 * Opens the screen of a piece of content from its id (or link) and its type, the way the server
 * names them (banners, feed items, links in posts, pushes, shared links on the clipboard).
 * Screens are started by class name, so a screen that is not in the app (not declared) is skipped.
 */
public final class IntentUtil {

    private static final String TAG = "IntentUtil";

    /** Extra for the detail screen: the recommender's context of the item (see toIntentFowParadigm). */
    public static final String EXTRA_PARADIGM_CONTEXT = "extra_str_paradigm_context";

    private static final String PKG = "com.ralrarix.motorfans.";

    private IntentUtil() {
    }

    /** A link in a post, or a shared link: its relation (relatedId, relationType) first, else its own id/type, else its link. */
    public static void toIntent(Context context, ContentBean bean) {
        if (context == null || bean == null) return;
        String type = !TextUtils.isEmpty(bean.relationType) ? bean.relationType : bean.type;
        String id = !TextUtils.isEmpty(bean.relatedId) ? bean.relatedId : bean.id;
        if (TextUtils.isEmpty(id) || isWebType(type)) id = bean.link;
        if (!toIntentInternal(context, id, type, null) && isWebLink(bean.link)) {
            WebActivityStarter.startNormal(context, bean.link, bean.content);
        }
    }

    /** A push the user tapped: the related content, else its link. */
    public static void toIntent(Context context, PushResultEntity bean) {
        if (context == null || bean == null) return;
        if (!toIntentInternal(context, bean.id, bean.relationType, null) && isWebLink(bean.link)) {
            WebActivityStarter.startNormal(context, bean.link, bean.title);
        }
    }

    public static void toIntent(Context context, int id, String type) {
        toIntent(context, String.valueOf(id), type);
    }

    /** Opens the content {@code idOrLink} of {@code type}; a web link opens as a web page. */
    public static void toIntent(Context context, String idOrLink, String type) {
        toIntentInternal(context, idOrLink, type, null);
    }

    /**
     * A banner or entrance: {@code idOrLink} of {@code type}; {@code extra} is the banner's third value
     * (its related type, short type or title), used as the title of a web page and as the sub type.
     */
    public static void toIntent(Context context, String idOrLink, String type, String extra) {
        toIntentInternal(context, idOrLink, type, extra);
    }

    /** As toIntent, and hands the recommender's context of the item to the detail screen. */
    public static void toIntentFowParadigm(Context context, String id, String type, String contextStr) {
        Intent intent = buildIntent(context, id, type, null);
        if (intent != null) {
            intent.putExtra(EXTRA_PARADIGM_CONTEXT, contextStr);
            start(context, intent);
        } else {
            toIntentInternal(context, id, type, null);
        }
    }

    public static void toIntentFowParadigm(Context context, int id, String type, String contextStr) {
        toIntentFowParadigm(context, String.valueOf(id), type, contextStr);
    }

    private static boolean toIntentInternal(Context context, String idOrLink, String type, String extra) {
        if (context == null) return false;
        if ("goods_home".equals(type)) {
            com.ralrarix.motorfans.mall.YouZanActivity.newIndexInstance(context);
            return true;
        }
        if (isWebType(type) || (isWebLink(idOrLink) && !isWebLink(type))) {
            if (!isWebLink(idOrLink)) return false;
            WebActivityStarter.startNormal(context, idOrLink, extra == null ? "" : extra);
            return true;
        }
        if (isWebLink(type)) {
            // some banners hold the link in their type field
            WebActivityStarter.startNormal(context, type, extra == null ? "" : extra);
            return true;
        }
        Intent intent = buildIntent(context, idOrLink, type, extra);
        if (intent == null) {
            L.w(TAG, "no screen for type " + type + " id " + idOrLink);
            return false;
        }
        return start(context, intent);
    }

    /** The intent of the screen that shows {@code type}, or null when the app has no such screen. */
    private static Intent buildIntent(Context context, String id, String type, String extra) {
        if (context == null || type == null) return null;
        Intent intent;
        switch (type) {
            case "car_detail":
            case "newcar_detail":
                intent = named(context, "cars.MotorDetailActivity2");
                if (intent != null) intent.putExtra("carId", id);
                return intent;
            case "brand_detail":
                intent = named(context, "modules.carbarn.brand.BrandDetailActivity");
                if (intent != null) {
                    intent.putExtra("bundle_int_brand_id", toInt(id));
                    intent.putExtra("bundle_str_brand_name", extra);
                }
                return intent;
            case "user_detail":
            case "transfer_follow_user_detail":
                intent = named(context, "modules.mine.bio.UserBio2Activity");
                if (intent != null) intent.putExtra("extra_int_uid", toInt(id));
                return intent;
            case "topic_detail":
            case "question_detail":
                intent = named(context, "modules.qa.detail.QuestionDetailActivity2");
                if (intent != null) intent.putExtra("extra_int_question_id", toInt(id));
                return intent;
            case "essay_detail":
            case "moment_detail":
            case "opinion_detail":
                intent = named(context, "modules.detail.DetailActivity2");
                if (intent != null) {
                    intent.putExtra("extra_int_id", toInt(id));
                    intent.putExtra("extra_str_type", type);
                }
                return intent;
            case "rental_detail":
                intent = named(context, "modules.rentalmotor.detail.RentalDetailActivity");
                if (intent != null) intent.putExtra("extra_rental_id", id);
                return intent;
            case "tag_detail":
                // a label; the extra is its type (0 a plain label, 1 a model, 2 a brand), as the label page shares it
                intent = named(context, "home.KiddingLabelActivity");
                if (intent != null) {
                    intent.putExtra("i", toInt(id));
                    intent.putExtra("t", toInt(extra));
                }
                return intent;
            case "shop_detail":
                intent = named(context, "map.StoreDetailActivity");
                if (intent != null) {
                    intent.putExtra("args_item_id", id);
                    // the store page asks for the store with the user's place: the latest fix, else the default city
                    LatLng place = LocationManager.getInstance().getLatestLatLngFromCache();
                    if (place == null) place = LatAndLonEntity.getDefaultCityInfo().convertToLatLng();
                    intent.putExtra("args_item_lon", String.valueOf(place.longitude));
                    intent.putExtra("args_item_lat", String.valueOf(place.latitude));
                }
                return intent;
            default:
                return null;
        }
    }

    private static Intent named(Context context, String relativeClassName) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), PKG + relativeClassName));
        if (context.getPackageManager().resolveActivity(intent, 0) == null) return null;
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            L.e(TAG, "cannot open " + intent.getComponent(), e);
            return false;
        }
    }

    private static boolean isWebType(String type) {
        return "link".equals(type) || "url".equals(type) || "h5".equals(type) || "web".equals(type);
    }

    private static boolean isWebLink(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://"));
    }

    private static int toInt(String s) {
        if (TextUtils.isEmpty(s)) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
