package com.ralrarix.motorfans.modules.account.net;

/**
 * Fixes T to String; subclasses must still implement every other callback.
 */
public abstract class HttpConnectCallBack implements HttpCallBack<String> {

    /**
     * HTTP 请求成功后，会默认解析 HTTP 服务器返回的 response 为字符串
     * @param result String
     */
    @Override
    public abstract void onSuccess(String result);
}
