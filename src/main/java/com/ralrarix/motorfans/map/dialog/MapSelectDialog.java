/*
 * Builds a full-width dialog at the bottom of the screen with one row per installed map app, as
 * found by installedMaps(). A tap on a row reports the choice to the callback, opens an
 * ACTION_VIEW intent limited to that app's package with the route address from routeUri(), and
 * closes the dialog. show() checks the phone again and shows only a toast when no known map app is
 * there. SimpleItemClickImpl is a ready callback that only logs the choice.
 */
package com.ralrarix.motorfans.map.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.zenderen.android.util.CenterToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom dialog "navigate there": lists the map apps installed on the phone (AMap, Baidu,
 * Tencent) and opens the chosen one with a route to the given place.
 */
public class MapSelectDialog extends Dialog {

    /** What the dialog's owner hears about a choice. */
    public interface IItemClickCallBack {
        /** The chosen map app's name, for the statistics. */
        void onTrack(String mapStr);

        /** The chosen app: (name, package). */
        void onItemClick(Pair<String, String> pair);
    }

    /** Tracks the choice under an event id, with the given pairs and the app's name as "channel". */
    public static class SimpleItemClickImpl implements IItemClickCallBack {
        private final String eventId;
        /**
         * Extra pairs logged with each choice; onTrack also copes with a null array.
         */
        private final Pair<String, String>[] pairs;

        @SafeVarargs
        public SimpleItemClickImpl(String eventId, Pair<String, String>... pairs) {
            this.eventId = eventId;
            this.pairs = pairs;
        }

        @Override
        public void onTrack(String mapStr) {
            List<Pair<String, String>> list = new ArrayList<>();
            if (pairs != null) list.addAll(Arrays.asList(pairs));
            // The app's name always goes last: event "e" with pair (a, b) logs [(a, b),
            // ("channel", app name)].
            list.add(Pair.create("channel", mapStr));
            MotorLogManager.track(eventId, list);
        }

        @Override
        public void onItemClick(Pair<String, String> pair) {
        }
    }

    static final String PACKAGE_AMAP = "com.autonavi.minimap";
    static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    static final String PACKAGE_TENCENT = "com.tencent.map";

    private final String name;
    private final LatLng target;
    private final IItemClickCallBack callBack;

    public MapSelectDialog(Context context, String name, LatLng target, IItemClickCallBack callBack) {
        super(context, R.style.map_select_dialog);
        // A null name becomes empty, so routeUri always has a string to encode.
        this.name = name == null ? "" : name;
        this.target = target;
        this.callBack = callBack;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_map_select, null);
        setContentView(root);
        LinearLayout list = root.findViewById(R.id.ll_map_list);
        // Rows follow the order of the known apps; this list is read once here, while show() reads
        // it again.
        for (Pair<String, String> app : installedMaps(context)) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_map_select, list, false);
            item.setText(app.first);
            item.setOnClickListener(v -> onChoose(app));
            list.addView(item);
        }
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        // With no known map app installed, the dialog is never shown.
        if (installedMaps(getContext()).isEmpty()) {
            CenterToast.showToast("请先安装地图应用");
            return;
        }
        super.show();
    }

    /** (name, package) of each known map app that is installed. */
    static List<Pair<String, String>> installedMaps(Context context) {
        List<Pair<String, String>> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // Each entry is a display name and a package name; the package names are the constants
        // above.
        String[][] known = {{"高德地图", PACKAGE_AMAP}, {"百度地图", PACKAGE_BAIDU}, {"腾讯地图", PACKAGE_TENCENT}};
        for (String[] app : known) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that isn't installed,
                // so only installed apps reach the result.
                pm.getPackageInfo(app[1], 0);
                result.add(Pair.create(app[0], app[1]));
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return result;
    }

    private void onChoose(Pair<String, String> app) {
        // Tracking comes before onItemClick, and both come before the app is opened; the callback
        // may be null.
        if (callBack != null) {
            callBack.onTrack(app.first);
            callBack.onItemClick(app);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, routeUri(app.second));
        // Limits the intent to the chosen app, so no other app that handles these addresses can
        // take it.
        intent.setPackage(app.second);
        // Needed because the dialog's context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        dismiss();
    }

    /** The route request each app understands (coordinates are GCJ-02, as AMap's). */
    Uri routeUri(String packageName) {
        String lat = String.valueOf(target.latitude);
        String lon = String.valueOf(target.longitude);
        // The name is percent-encoded once and used in all three address formats.
        String dname = Uri.encode(name);
        switch (packageName) {
            case PACKAGE_BAIDU:
                // Baidu is told the coordinates are gcj02, the system the target is given in.
                return Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + dname
                        + "&coord_type=gcj02&mode=driving");
            case PACKAGE_TENCENT:
                return Uri.parse("qqmap://map/routeplan?type=drive&to=" + dname + "&tocoord=" + lat + "," + lon);
            // Covers PACKAGE_AMAP and any other package name.
            default:
                return Uri.parse("androidamap://route?sourceApplication=" + Uri.encode(getContext().getPackageName())
                        + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + dname + "&dev=0&t=0");
        }
    }
}
