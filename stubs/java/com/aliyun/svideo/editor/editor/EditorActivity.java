// Stand-in for the Aliyun short-video SDK's editor screen (com.aliyun.svideo.editor.editor), which
// no package registry serves. It applies no effect: it reports the first clip it was given,
// unchanged, through EditorManagerInstance (size read from the file when it can be), and closes.
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.aliyun.svideo.editor.EditorManagerInstance;
import com.aliyun.svideo.editor.bean.EditResultBean;
import com.aliyun.svideo.media.MediaInfo;

import java.util.ArrayList;

public class EditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<MediaInfo> infos = getIntent().getParcelableArrayListExtra("mediaInfos");
        if (infos == null || infos.isEmpty() || infos.get(0).filePath == null) {
            EditorManagerInstance.getInstance().failedCallback("no video");
            finish();
            return;
        }
        MediaInfo info = infos.get(0);
        EditResultBean bean = new EditResultBean();
        bean.videoPath = info.filePath;
        bean.videoMillisDuration = info.duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(info.filePath);
            bean.videoWidth = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            bean.videoHeight = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException ignored) {
            // size stays 0 when the file can't be read
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        EditorManagerInstance.getInstance().successCallback(bean);
        finish();
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
