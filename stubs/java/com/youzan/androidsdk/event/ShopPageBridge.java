// Stand-in for the YouZan shop SDK (com.youzan.androidsdk), which no package registry serves:
// the bridge between a shop page and its browser. The page (or the browser itself, for
// sharePage) calls window.YouzanJSBridge.doAction(action, json); the bridge hands the event to
// the subscribers of that action on the main thread.
package com.youzan.androidsdk.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import java.util.ArrayList;
import java.util.List;

public class ShopPageBridge {
    public static final String JS_NAME = "YouzanJSBridge";

    /**
     * Script that asks the page for its share data: the title, the description meta, the first
     * image and the address.
     */
    public static final String SHARE_SCRIPT = "javascript:(function(){var m=document.querySelector('meta[name=description]');"
            + "var i=document.querySelector('img');window." + JS_NAME + ".doAction('share',JSON.stringify({title:document.title,"
            + "desc:m?m.getAttribute('content'):'',imgUrl:i?i.src:'',link:location.href}));})()";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Event> events = new ArrayList<>();

    public ShopPageBridge(Context context) {
        this.context = context;
    }

    public void subscribe(Event event) {
        if (event != null) {
            events.add(event);
        }
    }

    @JavascriptInterface
    public void doAction(final String action, final String json) {
        main.post(() -> dispatch(action, json));
    }

    /** Hands the page's action to each subscriber of it. */
    public void dispatch(String action, String json) {
        for (Event event : new ArrayList<>(events)) {
            if (!event.subscribe().equals(action)) {
                continue;
            }
            if (event instanceof AbsAuthEvent) {
                boolean needLogin = false;
                if (json != null && !json.isEmpty()) {
                    JsonObject data = JsonParser.parseString(json).getAsJsonObject();
                    needLogin = data.has("needLogin") && data.get("needLogin").getAsBoolean();
                }
                ((AbsAuthEvent) event).call(context, needLogin);
            } else if (event instanceof AbsShareEvent) {
                GoodsShareModel model = new Gson().fromJson(json == null || json.isEmpty() ? "{}" : json,
                        GoodsShareModel.class);
                ((AbsShareEvent) event).call(context, model);
            }
        }
    }
}
