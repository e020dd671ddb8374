/*
 * Collects a share config, an optional bury-point context and a list of actions through the of
 * factories and addAction; show then builds a bottom sheet from them each time it is called. Share
 * targets appear only when there is a config with a non-empty link, and the action row only when
 * actions were added. Every tile dismisses the sheet before running its listener. Share targets
 * then report POINT_SHARE with their channel, and showing reports POINT_SHOW, both only when a
 * context was given.
 */
package com.ralrarix.motorfans.common.ui.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrarix.motorfans.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContext;

/**
 * The "more" sheet of a page: share targets for the page's link (WeChat friends and moments, copy
 * link, other apps; the reprint entry when the config allows it) and the page's own actions
 * (collect, report...). Choosing a share target reports the transfer point
 * {@link #POINT_SHARE} ("channel" = the target) on the given bury-point context.
 */
public final class More {

    /** The transfer point a share choice reports; a page's context maps it to its own point. */
    public static final String POINT_SHARE = "MoreDialog_transfer_share";
    /** The transfer point reported when the sheet shows. */
    public static final String POINT_SHOW = "MoreDialog_transfer_show";

    public interface ActionClickListener {
        void onClick();
    }

    /** One action of the sheet: icon, name and what a tap does. */
    public static final class ActionConfig {
        /**
         * Drawable resource shown on the action's tile.
         */
        @DrawableRes
        public final int icon;
        public final String name;
        /**
         * May be null; the tile then only closes the sheet.
         */
        public final ActionClickListener listener;

        public ActionConfig(@DrawableRes int icon, String name, ActionClickListener listener) {
            this.icon = icon;
            this.name = name;
            this.listener = listener;
        }
    }

    /** What is shared: title, description, image, link, and the shared object's type and id. */
    public static class ShareConfig {
        public final String title;
        public final String desc;
        public final String imgUrl;
        public final String url;
        public final String type;
        public final int id;
        /** Offers "reprint" (repost into one's own moments), handled by reprintListener. */
        public boolean enableReprint;
        /**
         * Needed together with enableReprint; either one alone shows no reprint tile.
         */
        public ActionClickListener reprintListener;

        public ShareConfig(String title, String desc, String imgUrl, String url, String type, int id) {
            this.title = title;
            this.desc = desc;
            this.imgUrl = imgUrl;
            this.url = url;
            this.type = type;
            this.id = id;
        }
    }

    /**
     * Null hides the share row.
     */
    @Nullable
    private final ShareConfig shareConfig;
    /**
     * Null turns off all tracking.
     */
    @Nullable
    private final BuryPointContext buryPointContext;
    /**
     * Kept in insertion order; show adds one tile for each, in that order.
     */
    private final List<ActionConfig> actions = new ArrayList<>();

    private More(@Nullable ShareConfig shareConfig, @Nullable BuryPointContext buryPointContext) {
        this.shareConfig = shareConfig;
        this.buryPointContext = buryPointContext;
    }

    public static More of(@Nullable ShareConfig shareConfig) {
        // Without a context nothing is tracked.
        return new More(shareConfig, null);
    }

    public static More of(@Nullable ShareConfig shareConfig, @Nullable BuryPointContext buryPointContext) {
        return new More(shareConfig, buryPointContext);
    }

    /** Adds an action after the ones already there; null adds nothing. */
    public More addAction(@Nullable ActionConfig action) {
        // Returns this for chaining.
        if (action != null) actions.add(action);
        return this;
    }

    /** The collect action as the state is now: 1 collected ("已收藏"), else "收藏". */
    public More addCollectAction(int collectState, ActionClickListener listener) {
        // Only 1 counts as collected; any other value shows the uncollected icon and name. The
        // listener gets the tap either way.
        return collectState == 1
                ? addAction(new ActionConfig(R.drawable.icon_moment_collected, "已收藏", listener))
                : addAction(new ActionConfig(R.drawable.icon_moment_uncollected, "收藏", listener));
    }

    /** Shows the sheet over the activity; a context that is no live activity shows nothing. */
    public void show(Context context) {
        // Resolves the given context to its activity. The sheet needs a live one, so a null result
        // or a finishing activity ends here.
        Activity activity = ApplicationContext.getActivityContext(context);
        if (activity == null || activity.isFinishing()) return;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.app_dialog_more, null, false);
        ViewGroup shareRow = content.findViewById(R.id.more_share_row);
        ViewGroup actionRow = content.findViewById(R.id.more_action_row);
        // The share handlers dereference shareConfig, so their tiles are only added after this
        // check; each handler does its own tracking.
        if (shareConfig != null && !TextUtils.isEmpty(shareConfig.url)) {
            addItem(shareRow, dialog, R.drawable.more_share_wechat, "微信好友", () -> shareToWechat(activity, SendMessageToWX.Req.WXSceneSession, "wechat"));
            addItem(shareRow, dialog, R.drawable.more_share_moments, "朋友圈", () -> shareToWechat(activity, SendMessageToWX.Req.WXSceneTimeline, "moments"));
            addItem(shareRow, dialog, R.drawable.more_share_copy_link, "复制链接", () -> copyLink(activity));
            addItem(shareRow, dialog, R.drawable.more_share_system, "更多", () -> shareBySystem(activity));
            if (shareConfig.enableReprint && shareConfig.reprintListener != null) {
                addItem(shareRow, dialog, R.drawable.more_share_reprint, "转发", shareConfig.reprintListener);
            }
        } else {
            content.findViewById(R.id.more_share_scroll).setVisibility(View.GONE);
        }
        for (ActionConfig action : actions) {
            addItem(actionRow, dialog, action.icon, action.name, action.listener);
        }
        // Hides the action row's scroller when no actions were added, leaving the share row and
        // cancel.
        if (actions.isEmpty()) content.findViewById(R.id.more_action_scroll).setVisibility(View.GONE);
        content.findViewById(R.id.more_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.show();
        // Reported after show, and only with a bury-point context.
        if (buryPointContext != null) buryPointContext.track(BuryPoint.transfer(POINT_SHOW));
    }

    private static void addItem(ViewGroup row, BottomSheetDialog dialog, @DrawableRes int icon, String name, ActionClickListener listener) {
        View item = LayoutInflater.from(row.getContext()).inflate(R.layout.app_item_more_action, row, false);
        ((ImageView) item.findViewById(R.id.more_item_icon)).setImageResource(icon);
        ((TextView) item.findViewById(R.id.more_item_name)).setText(name);
        // Dismisses before calling the listener, so an action that opens another screen or dialog
        // does so after the sheet is gone.
        item.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick();
        });
        row.addView(item);
    }

    @SuppressWarnings("unchecked")
    private void trackShare(String channel) {
        // Without a context a share is not tracked.
        if (buryPointContext != null) {
            buryPointContext.track(BuryPoint.transfer(POINT_SHARE), Pair.create("channel", channel));
        }
    }

    private void shareToWechat(Activity activity, int scene, String channel) {
        // Built with the app id from resources. If WeChat is not installed, a toast is shown and
        // nothing is tracked.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wechat_id), true);
        if (!api.isWXAppInstalled()) {
            CenterToast.showToast("未安装微信");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareConfig.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = shareConfig.title;
        message.description = shareConfig.desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds make each request's transaction distinct.
        req.transaction = "wx_share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // Tracks only when the SDK accepted the request, not when the share is finished.
        if (api.sendReq(req)) trackShare(channel);
    }

    private void copyLink(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service nothing is copied, and there is no toast and no tracking.
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText(shareConfig.title, shareConfig.url));
        CenterToast.showToast("链接已复制");
        trackShare("copy_link");
    }

    private void shareBySystem(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareConfig.title);
        // E.g. title "Ride" and link "u" send "Ride u"; an empty title sends the link alone.
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(shareConfig.title) ? shareConfig.url : shareConfig.title + " " + shareConfig.url);
        activity.startActivity(Intent.createChooser(send, "分享到"));
        // Tracked once the chooser is launched, whichever app the user then picks, or none.
        trackShare("system");
    }
}
