package com.ralrarix.motorfans.modules.account.net;

/**
 * Callbacks for a single HTTP request, upload or download. T is the success payload, String or
 * File in the subclasses.
 */
public interface HttpCallBack<T> {

    /**
     * HTTP 请求开始之前的回调
     * @param url
     */
    void onStart(String url);

    /**
     * 上传或下载时进度回调
     * @param total 总进度
     * @param current 当前进度
     */
    void onLoading(long total, long current);

    /**
     * HTTP 请求、上传、下载失败回调
     * @param statusCode 网络状态码
     * @param throwable Exception
     */
    void onFailure(int statusCode, Throwable throwable);

    /**
     * HTTP 请求、上传、下载成功的回调
     * @param result 例如返回一个字符串 String，或者返回一个封装好的 JavaBean
     */
    void onSuccess(T result);

    /**
     * 当用户取消的时候的回调
     */
    void onCancel();
}
