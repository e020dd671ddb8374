// Stand-in for the Aliyun short-video SDK's crop screen (com.aliyun.svideo.crop), which no package
// registry serves. It crops nothing: it hands the source path back as the result, unchanged.
package com.aliyun.svideo.crop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideo.crop.bean.AlivcCropInputParam;

public class AliyunVideoCropActivity extends Activity {
    public static final String KEY_PARAM = "alivc_crop_input_param";
    public static final String KEY_MAX_DURATION = "max_duration";
    public static final String RESULT_KEY_CROP_PATH = "crop_path";

    public static void startVideoCropForResult(Activity activity, long maxMillisDuration, AlivcCropInputParam param, int requestCode) {
        Intent intent = new Intent(activity, AliyunVideoCropActivity.class);
        intent.putExtra(KEY_PARAM, param);
        intent.putExtra(KEY_MAX_DURATION, maxMillisDuration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlivcCropInputParam param = (AlivcCropInputParam) getIntent().getSerializableExtra(KEY_PARAM);
        if (param == null || param.getPath() == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY_CROP_PATH, param.getPath()));
        }
        finish();
    }
}
