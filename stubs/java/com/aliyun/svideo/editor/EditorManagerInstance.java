// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.editor), which no package registry
// serves: the holder through which the editor screen reports its result to whoever set a listener.
package com.aliyun.svideo.editor;

import com.aliyun.svideo.editor.bean.EditResultBean;

public class EditorManagerInstance {
    private static EditorManagerInstance instance;
    private EditorListener listener;

    public interface EditorListener {
        void onSuccess(EditResultBean bean);

        void onFailed(String errorMsg);
    }

    public static synchronized EditorManagerInstance getInstance() {
        if (instance == null) {
            instance = new EditorManagerInstance();
        }
        return instance;
    }

    public void setListener(EditorListener listener) {
        this.listener = listener;
    }

    public void successCallback(EditResultBean bean) {
        if (listener != null) {
            listener.onSuccess(bean);
        }
    }

    public void failedCallback(String errorMsg) {
        if (listener != null) {
            listener.onFailed(errorMsg);
        }
    }

    public void release() {
        listener = null;
    }
}
