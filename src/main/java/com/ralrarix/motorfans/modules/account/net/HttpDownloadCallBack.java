/*
 * Callback for downloads whose success result is the downloaded File; subclasses must implement
 * onSuccess.
 */
package com.ralrarix.motorfans.modules.account.net;

import java.io.File;

public abstract class HttpDownloadCallBack implements HttpCallBack<File> {

    /**
     * 下载成功后，默认返回文件
     * @param result File
     */
    @Override
    public abstract void onSuccess(File result);
}
