package com.ralrarix.motorfans.util;

import com.zenderen.android.http.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files the app keeps in its object storage (e.g. a ride's zipped track) to the phone.
 */
public class OssClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads the address into the file on a worker thread; the listener hears the file or a
     * message on the main thread. Dispose the answer to stop listening.
     */
    public Disposable asyncDownloadRidingData(String url, File file, OssDownloadListener listener) {
        return Observable.fromCallable(() -> download(url, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> listener.onFailure("下载骑行数据失败"));
    }

    private static File download(String url, File file) throws IOException {
        String address = url.startsWith("http") ? url : RetrofitClient.getBaseUrl() + url;
        try (Response response = CLIENT.newCall(new Request.Builder().url(address).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            return file;
        }
    }
}
