/*
 * Handles JPush broadcasts by action. A custom message goes to handleMessage, which posts its own
 * notification with a custom view and a Glide-loaded image when the app is not running, and
 * otherwise hands the parsed message to the app through a local broadcast. Tapping a notification
 * opens MotorPushActivity with the message's extra JSON. Registration, notification arrival, rich
 * push and connection changes are only logged.
 */
package com.ralrarix.motorfans.data.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.zenderen.android.constant.C;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.GsonUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.data.push.entity.PushResultEntity;
import com.ralrarix.motorfans.message.MotorPushActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPUSH_MYRECEIVER";

    /**
     * bundleToString runs first on every intent, so a null extras bundle already throws there.
     * That exception, like any other, is logged and swallowed by the catch below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            L.d(TAG, "[JpushReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
            if(JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                L.d(TAG, "[JpushReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            } else if(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                L.d(TAG, "[JpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                handleMessage(context, bundle);
            } else if(JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                L.d(TAG, "[JpushReceiver] 接收到推送下来的通知");
                // Only the notification id and big-picture path are read, and only for logging.
                int      notifactionId  = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                L.d(TAG, "[JpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String bigPicPath = bundle.getString(JPushInterface.EXTRA_BIG_PIC_PATH);
                L.d(TAG, "[JpushReceiver] 接收到推送下来的通知的BIG_PIC_PATH: " + bigPicPath);
            } else if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                L.d(TAG, "[JpushReceiver] 用户点击打开了通知");
                openNotificationMessage(context, bundle);
            } else if(JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                L.d(TAG, "[JpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                L.w(TAG, "[JpushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                L.d(TAG, "[JpushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch(Exception e) {
            L.e(TAG, "[JpushReceiver] onReceive error: " + e);
        }
    }

    /**
     * Does nothing when the extra JSON is empty. The push title and message body replace content
     * and contentDesc on the parsed entity, so both display paths show them.
     */
    private void handleMessage(Context context, Bundle bundle) {
        String extraString = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String desc = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        if(!TextUtils.isEmpty(extraString)) {
            L.d(TAG, "解析到的消息扩展字段：标题：" + title + " ,内容" + extraString);
            PushResultEntity pushResultEntity = GsonUtil.fromJson(extraString, PushResultEntity.class);
            pushResultEntity.content = title;
            pushResultEntity.contentDesc = desc;


            if(!CommonUtil.isAppRunning(context, "com.ralrarix.motorfans")) {
                //头部推送
                NotificationManager mNotificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                // 创建 Intent 并包装成 PendingIntent，当用户点击了通知后，启动 MotorPushActivity
                Intent mIntent = new Intent(context, MotorPushActivity.class);
                // A request code between 0 and 9999 keeps PendingIntents for separate messages
                // usually distinct; with FLAG_UPDATE_CURRENT a shared one would take the newest
                // "extraMap".
                int randomValue = (int) (Math.random() * 10000);
                // The raw extra JSON, not the parsed entity, is what the tap intent carries.
                mIntent.putExtra("extraMap", extraString);

                RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                        R.layout.app_head_up_push_view);
                remoteViews.setImageViewResource(R.id.img_icon, R.drawable.ic_notification);

                // The picture is sized to 140 × 140 px, centre-cropped and given 16 px rounded
                // corners. It falls back to the notification icon while loading, on a null URL or
                // on failure.
                RequestOptions options = new RequestOptions().override(140, 140)
                        .placeholder(R.drawable.ic_notification)
                        .fallback(R.drawable.ic_notification)
                        .error(R.drawable.ic_notification)
                        .transforms(new CenterCrop(), new RoundedCorners(16));

                remoteViews.setTextViewText(R.id.tv_title, pushResultEntity.content);
                remoteViews.setTextViewText(R.id.tv_content, pushResultEntity.contentDesc);

                PendingIntent mContentIntent = PendingIntent.getActivity(context, randomValue, mIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                String channelId = "motorfans_push";
                // The channel is created on every message; creating an existing channel id again
                // has no effect, and versions before API 26 have no channels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(new NotificationChannel(channelId,
                            "推送消息", NotificationManager.IMPORTANCE_HIGH));
                }
                Notification mNotification = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(pushResultEntity.content)
                        .setCustomContentView(remoteViews)
                        .setWhen(System.currentTimeMillis())
                        .setContent(remoteViews)
                        .setContentIntent(mContentIntent)
                        .setAutoCancel(true)
                        .setShowWhen(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .build();

                // The notify id comes from the message, so a later push with the same id replaces
                // this notification. NotificationTarget reuses the id to repost the notification
                // once the picture arrives, which is why the notification is built before the
                // target.
                int n = CommonUtil.toInt(pushResultEntity.getNotifyId());
                NotificationTarget notificationTarget = new NotificationTarget(
                        context,
                        R.id.img_icon,
                        remoteViews,
                        mNotification,
                        n);

                // The load runs asynchronously on the application context. The notification posted
                // below first shows the default icon set on img_icon, and the target later updates
                // that view and notifies again under id n.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(pushResultEntity.getImgUrl())
                        .apply(options)
                        .into(notificationTarget);

                if (mNotificationManager != null) {
                    mNotificationManager.notify(n, mNotification);
                }

            } else {
                //当前有app运行，走悬浮推送
                Intent intent = new Intent(C.constant.intent_filter_action_show_notification);
                // The entity travels in "EXTRA_ITEM" to receivers of this action inside the app
                // process.
                intent.putExtra("EXTRA_ITEM", (Serializable) pushResultEntity);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    /**
     * 当用户点击手机的通知栏的时候，我们要处理的事情
     */
    private void openNotificationMessage(Context context, Bundle bundle) {
        // Scans the keys for the extra field and, when it is non-empty, opens MotorPushActivity
        // with that JSON string. Other keys are ignored, and a failure only prints a stack trace.
        Set<String> keys = bundle.keySet();
        for(String key : keys) {
            if(JPushInterface.EXTRA_EXTRA.equals(key)) {
                if(!TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    try {
                        String jsonString = bundle.getString(JPushInterface.EXTRA_EXTRA);
                        L.d(TAG, "收到的推送消息 :" + jsonString);
                        MotorPushActivity.newInstance(context, jsonString);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds a log dump of the extras with one "\nkey:…, value:…" line per key. The notification
     * id is read as an int and the connection flag as a boolean. The extra JSON is expanded into
     * one line per inner key, skipped with an info log when empty, and reported as an error when
     * it is not valid JSON.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for(String key : bundle.keySet()) {
            if(key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if(key.equals(JPushInterface.EXTRA_EXTRA)) {
                if(TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    L.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();
                    while(it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch(JSONException e) {
                    L.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        return sb.toString();
    }

}
