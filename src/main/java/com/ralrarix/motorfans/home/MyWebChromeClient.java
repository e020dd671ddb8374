package com.ralrarix.motorfans.home;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The app's chrome client of its web pages. It keeps the page's file request (a picture to
 * upload) until the hosting activity hands the picked files back with
 * {@link #onActivityCallBack(Uri[])} (request code {@link #REQUEST_CODE_PICK}).
 */
public class MyWebChromeClient extends WebChromeClient {
    /** The request code under which the host activity picks the files for the page. */
    public static final int REQUEST_CODE_PICK = 103;

    private final Activity activity;
    /** Kind of the hosting page (1 the shop, 0 other pages). */
    private final int pageType;
    @Nullable
    private ValueCallback<Uri[]> pendingFiles;

    public MyWebChromeClient(Activity activity) {
        this(activity, 0);
    }

    public MyWebChromeClient(Activity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    /** Keeps the page's request for files; the host answers it through onActivityCallBack. */
    public void setPendingFileRequest(@Nullable ValueCallback<Uri[]> files) {
        if (pendingFiles != null && pendingFiles != files) {
            pendingFiles.onReceiveValue(null);
        }
        pendingFiles = files;
    }

    /** Hands the picked files (null: none) to the page's waiting request, once. */
    public void onActivityCallBack(@Nullable Uri[] uris) {
        ValueCallback<Uri[]> files = pendingFiles;
        pendingFiles = null;
        if (files != null) {
            files.onReceiveValue(uris);
        }
    }
}
