package com.ralrarix.motorfans.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.util.IntentUtil;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zenderen.android.util.GsonUtil;

/**
 * Screen a browser link wakes the app with. The app's jump link "motor://com.ralrarix.fans/?params="
 * opens the content its params (ContentBean JSON) name, as a shared link on the clipboard does.
 * Another link's path is routed to the page registered for it, with every query parameter as an
 * extra and the whole link as "originUrl"; a link without either opens the app's launch screen.
 * It always finishes itself.
 */
public class BrowserAwakeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent() == null ? null : getIntent().getData();
        String params = uri != null && uri.isHierarchical() ? uri.getQueryParameter("params") : null;
        ContentBean content = TextUtils.isEmpty(params) ? null : GsonUtil.fromJson(params, ContentBean.class);
        if (content != null) {
            IntentUtil.toIntent(this, content);
        } else if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getPath()) && !"/".equals(uri.getPath())) {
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
