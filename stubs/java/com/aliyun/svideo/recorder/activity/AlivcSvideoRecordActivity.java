// Stand-in for the Aliyun short-video SDK's record screen (com.aliyun.svideo.recorder.activity),
// which no package registry serves. It has no camera: when opened it reports through the SDK's
// result holders that nothing could be recorded, and closes.
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideo.editor.EditorManagerInstance;
import com.aliyun.svideo.recorder.PhotoTakeManager;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

public class AlivcSvideoRecordActivity extends Activity {
    public static final String KEY_PARAM = "alivc_record_input_param";

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra(KEY_PARAM, param);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reason = "camera unavailable";
        EditorManagerInstance.getInstance().failedCallback(reason);
        PhotoTakeManager.getInstance().failedCallback(reason);
        finish();
    }
}
