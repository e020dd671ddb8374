package com.ralrarix.motorfans.http;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.zenderen.android.http.TaskStateDTO;
import com.zenderen.android.log.L;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.GsonUtil;

/**
 * The answer handler of actions the server counts as a user task (commenting, praising, giving
 * gifts, collecting...): when the answer's ext carries the task's state (a TaskStateDTO with a
 * message, e.g. "+10 energy"), that notice is shown; then the payload goes to onSuccess as usual.
 */
public class TaskNotifyRetrofitSubscriber<T> extends CommonRetrofitSubscriber<T> {

    @Override
    public void onSuccess(T data, JsonElement ext) {
        notifyTaskState(ext);
        super.onSuccess(data, ext);
    }

    private void notifyTaskState(JsonElement ext) {
        if (ext == null || !ext.isJsonObject()) return;
        try {
            TaskStateDTO task = GsonUtil.gson.fromJson(ext, TaskStateDTO.class);
            if (task != null && !TextUtils.isEmpty(task.message)) {
                // the message may hold <em> marks
                CenterToast.showToast(Html.fromHtml(task.message).toString());
            }
        } catch (RuntimeException e) {
            L.e(e);
        }
    }
}
