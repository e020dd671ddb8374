/*
 * Shows the Youzan shop homepage in a YouzanBrowser and keeps navigation off it. onStart loads
 * MALL_URL once per view, and the WebViewClient keeps only that exact URL in place, sending every
 * other link to YouZanActivity. Login events from the browser go to MallPresenter, and syncToken
 * is the contract method through which a YouzanToken reaches the browser. The browser's timers
 * follow onResume/onPause, and onDestroy tears down browser and presenter.
 */
package com.ralrarix.motorfans.mall;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenderen.android.framework.CommonFragment;
import com.zenderen.android.log.L;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.mall.mvp.MallContract;
import com.ralrarix.motorfans.mall.mvp.MallPresenter;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.basic.YouzanBrowser;
import com.youzan.androidsdk.event.AbsAuthEvent;

public class MallFragment extends CommonFragment implements MallContract.View{
    /**
     * Compared with exact string equality, so any added query or fragment makes a URL open in
     * YouZanActivity instead.
     */
    public static final String MALL_URL = "https://h5.youzan.com/wscshop/showcase/homepage?alias=YOUR_SHOP_ALIAS";
    private MallPresenter presenter;

    @BindView(R.id.root) FrameLayout mLayoutRoot;
    @BindView(R.id.browser) YouzanBrowser mYouZanBrowser;
    @BindView(R.id.iv_place) ImageView mImageLoading;
    /**
     * onStart runs on every return to the foreground; this flag makes the homepage load only once
     * per view.
     */
    private boolean urlLoaded;
    /**
     * Set once in onCreate and not reset when the view is recreated, so the logged load time
     * counts from fragment creation.
     */
    private long startTime;

    public static MallFragment newInstance(){
        return new MallFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override protected void getIntentInfo() {

    }

    @Override public void onStart() {
        super.onStart();
        if (!urlLoaded) {
            mYouZanBrowser.loadUrl(MALL_URL);
            urlLoaded = true;
        }
    }

    @Override protected void initView() {

        initPresenter();
        mYouZanBrowser.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load the homepage; every other URL is handed
                // off and true stops the WebView loading it.
                if(TextUtils.equals(url,MALL_URL)){
                    return false;
                }else{
                    openInYouZan(url);
                    return true;
                }
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // request.getUrl() exists from Lollipop, so older levels fall back to the default
                // handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (TextUtils.equals(request.getUrl().toString(),MALL_URL)) {
                        return false;
                    }else{
                        openInYouZan(request.getUrl().toString());
                        return true;
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            private void openInYouZan(String url){
                // A detached fragment or empty URL opens nothing, yet the caller still returns
                // true, so the page stays put.
                if(getActivity() == null || TextUtils.isEmpty(url)){
                    return;
                }

                YouZanActivity.newInstance(getActivity(),url);
            }

            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Drops the placeholder image once a page finishes, uncovering the browser.
                mLayoutRoot.removeView(mImageLoading);
                long loadTime = System.currentTimeMillis() - startTime;
                L.d(TAG,"xxxxxxxxxxxxxxxxx = " + (loadTime));
            }
        });
    }

    @Override protected void initListener() {
        // Forwards the browser's login state to the presenter; the Context comes from the event,
        // not the fragment.
        mYouZanBrowser.subscribe(new AbsAuthEvent() {
            @Override public void call(Context context, boolean isLogin) {
                presenter.loginCall(context,isLogin);
            }
        });
    }

    @Override protected void initData() {

    }

    @Override protected int setContentViewId() {
        return R.layout.fragment_mall;
    }

    @Override public void initPresenter() {
        presenter = new MallPresenter(this);
    }

    @Override
    public void syncToken(YouzanToken token) {
        mYouZanBrowser.sync(token);
    }

    @Override
    public void syncNullToken() {
    }

    @Override public void onResume() {
        super.onResume();
        if(mYouZanBrowser != null){
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
            mYouZanBrowser.resumeTimers();
            mYouZanBrowser.onResume();
        }
    }

    @Override public void onPause() {

        if(mYouZanBrowser != null){
            mYouZanBrowser.pauseTimers();
            mYouZanBrowser.onPause();
        }
        super.onPause();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes the next view's onStart load the homepage again into its new
        // browser.
        urlLoaded = false;
    }

    @Override public void onDestroy() {
        mYouZanBrowser.destroy();
        presenter.onDestroy();
        super.onDestroy();
    }
}
