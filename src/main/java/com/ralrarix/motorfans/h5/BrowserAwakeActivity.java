package com.ralrarix.motorfans.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * Screen a browser link wakes the app with. The link's path is routed to the page registered for
 * it, with every query parameter as an extra and the whole link as "originUrl"; a link without a
 * path opens the app's launch screen. It always finishes itself.
 */
public class BrowserAwakeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getPath()) && !"/".equals(uri.getPath())) {
            DefaultUriRequest request = new DefaultUriRequest(this, uri.getPath());
            request.putField("originUrl", uri.toString());
            for (String name : uri.getQueryParameterNames()) {
                request.putExtra(name, uri.getQueryParameter(name));
            }
            request.start();
        } else {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        finish();
    }
}
