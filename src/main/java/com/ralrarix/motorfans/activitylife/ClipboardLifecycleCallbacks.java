/*
 * When a non-ignored activity resumes, reads the first clipboard item and looks for a share link.
 * If it finds one, it parses the JSON after the link prefix into a ContentBean and hands it to
 * IntentUtil to open the matching screen. The clipboard is then overwritten, so the same link does
 * not fire again on the next resume.
 */
package com.ralrarix.motorfans.activitylife;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenderen.android.log.L;
import com.zenderen.android.util.GsonUtil;
import com.google.gson.JsonSyntaxException;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.util.IntentUtil;

public class ClipboardLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    private void handleClipboardLink(Activity activity) {
        try {

            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

            if (cm == null) return;

            ClipData data = cm.getPrimaryClip();

            if (null == data) {
                return;
            }

            if (data.getItemCount() < 1) {
                return;
            }

            CharSequence copy = data.getItemAt(0).getText();
            if (TextUtils.isEmpty(copy)) return;
            L.d("ClipboardLifecycleCallbacks", "clip = " + copy);
            //分享和跳转都使用 motor://com.ralrarix.fans/?params=

            if (copy.toString().contains("motor://com.ralrarix.fans/?params=")) {
                String s = copy.toString();

                String[] strings = s.split("motor://com.ralrarix.fans/\\?params=");
                if (strings.length > 1) {
                    try {
                        ContentBean entity = GsonUtil.fromJson(strings[1], ContentBean.class);
                        IntentUtil.toIntent(activity, entity);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // clear the clipboard so the link is handled only once
                cm.setPrimaryClip(ClipData.newPlainText("empty", ""));
            }

        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (!isIgnored(activity)) {
            handleClipboardLink(activity);
        }
    }

}
