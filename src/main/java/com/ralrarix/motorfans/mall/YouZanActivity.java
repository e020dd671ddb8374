/*
 * Activity that hosts a YouzanBrowser page, whose URL comes from an intent extra, and adapts the
 * toolbar title and share button to each page that loads. getIntentInfo fills the url field, and
 * onCreate loads it after super.onCreate. After every finished page the title's visibility is
 * updated and a delayed sharePage call is scheduled with skipNextShare set. The share event that
 * call triggers only decides whether the share icon is shown; later share events open the share
 * dialog. Auth events go to the presenter, which is created in initView. Image-picker results with
 * request code 103 are passed back to the chrome client.
 */
package com.ralrarix.motorfans.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.fenrovio.libfilesystem.FileSystem;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.home.MyWebChromeClient;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.home.WebCollect;
import com.ralrarix.motorfans.mall.mvp.MallContract;
import com.ralrarix.motorfans.mall.mvp.MallPresenter;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 有赞商城WebView容器
 */
public class YouZanActivity extends CommonActivity implements MallContract.View {

    /**
     * Shop home URL. newIndexInstance opens it, and onCreate compares the loaded url with it to
     * decide whether to log the tracking event.
     */
    public static final String MALL_URL = "https://h5.youzan.com/wscshop/showcase/homepage?alias=SHOP_ALIAS";

    /**
     * Extra key read by getIntentInfo for the page to load.
     */
    private static final String URL_EXTRA_KEY = "u";

    @BindView(R.id.browser) YouzanBrowser mYouZanBrowser;
    @BindView(R.id.view_image_share) ImageView mImageShare;
    @BindView(R.id.view_text_title) TextView mTextTitle;
    private MallPresenter presenter;

    /*商品信息页面不显示Title*/
    private String[] goodsPagePatterns = {"h5.youzan.com/v2/goods", "h5.youzan.com/wscshop/goods",
            "h5.youzan.com/v2/showcase/homepage", "h5.youzan.com/v2/showcase/goods"};

    /**
     * Pending delayed sharePage call. It is cancelled before a new one is scheduled and in
     * onDestroy, so at most one is pending.
     */
    private Disposable shareTimer;
    private String url;
    private MyWebChromeClient chromeClient;
    /**
     * Receives the start and finish of every page load from the WebViewClient set in initView.
     */
    private WebCollect webCollect = new WebCollect();


    /**
     * 商城首页
     * @param context
     */
    public static void newIndexInstance(Context context) {
        // Opens the page through WebActivityStarter rather than an Intent built here, and logs the
        // visit.
        WebActivityStarter.startNormal(context,MALL_URL,"");

        /*埋点*/
        MotorLogManager.track("P_SC0204");
    }

    public static void newInstance(Context context, String url) {
        WebActivityStarter.startNormal(context,url,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateToolBar returns early on a null or empty url, so a missing extra leaves the
        // title's visibility unchanged.
        mYouZanBrowser.loadUrl(url);
        updateToolBar(url);
        // TextUtils.equals also accepts a null url, which simply does not match.
        if (TextUtils.equals(url, MALL_URL)) {
            /*埋点*/
            MotorLogManager.track("P_SC0204");
        }
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        url = this.getIntent().getStringExtra(URL_EXTRA_KEY);
    }

    @Override
    protected void initView() {
        initPresenter();
        mImageShare.setVisibility(View.GONE);
        // Kept in a field because onActivityResult must answer the page's file chooser through it;
        // each page title it receives is copied into the toolbar title.
        chromeClient = new MyWebChromeClient(this, 1){
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                mTextTitle.setText(s);
            }
        };
        mYouZanBrowser.setWebChromeClient(chromeClient);
        mYouZanBrowser.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                webCollect.onPageStarted(s);
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                webCollect.onPageFinished(webView,s);
                super.onPageFinished(webView, s);
                // The URL is checked on every finished page, not just the first, so navigating
                // inside the browser from a product page to another page shows the title again.
                updateToolBar(s);
                // Every finished page starts a new share probe that decides whether the share icon
                // is visible.
                scheduleSharePage();
            }
        });
    }

    @Override
    protected void initListener() {
        mYouZanBrowser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean b) {
                // The presenter handles the login request and the boolean flag passed with it.
                presenter.loginCall(context, b);
            }
        });
        mYouZanBrowser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                // The flag is true only between scheduleSharePage and the next share event, so
                // exactly one share event per finished page is consumed as a probe: the icon is
                // shown only if the description is non-empty. Clearing the flag lets a later tap
                // on the share icon reach the dialog branch.
                if (skipNextShare) {
                    //分享事件，在页面自动加载时，延迟若干毫秒(比如1000豪秒)后，
                    //会调用一次js中的分享事件以获得分享图片显示隐藏的依据；
                    //这个分享不应该弹窗显示
                    L.d(TAG, "desc = " + goodsShareModel.getDesc());
                    if (mImageShare != null) {
                        mImageShare.setVisibility(TextUtils.isEmpty(goodsShareModel.getDesc())
                                ? View.GONE : View.VISIBLE);
                    }
                    skipNextShare = false;
                } else {
                    More.ShareConfig config = new More.ShareConfig(
                            goodsShareModel.getTitle(),
                            goodsShareModel.getDesc(),
                            goodsShareModel.getImgUrl(),
                            goodsShareModel.getLink(),
                            "",
                            -1
                    );

                    More.of(config).show(YouZanActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void syncToken(YouzanToken token) {
        // Passes the token obtained by the presenter on to the browser.
        mYouZanBrowser.sync(token);
    }


    @Override
    public void initPresenter() {
        this.presenter = new MallPresenter(this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_you_zan;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where the view bindings have already been cleared.
        if (mYouZanBrowser != null) {
            mYouZanBrowser.resumeTimers();
            mYouZanBrowser.onResume();
        }
    }


    @Override
    protected void onPause() {

        // Timers are paused before super.onPause, in the reverse order of onResume.
        if (mYouZanBrowser != null) {
            mYouZanBrowser.pauseTimers();
            mYouZanBrowser.onPause();
        }
        super.onPause();
    }

    /**
     * Does nothing when no timer was scheduled or it was already disposed.
     */
    private void cancelShareTimer() {
        if(shareTimer != null) {
            if(!shareTimer.isDisposed()){
                shareTimer.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the browser is destroyed, so a pending delayed sharePage
        // cannot run on a destroyed browser.
        cancelShareTimer();
        mYouZanBrowser.destroy();
        presenter.onDestroy();
        super.onDestroy();
    }


    @OnClick(R.id.img_back_round)
    void onBackImageClick() {
        this.onBackPressed();
    }

    @OnClick(R.id.view_image_share)
    void onShareClick() {
        mYouZanBrowser.sharePage();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when pageGoBack reports that it did not go back in the page
        // history.
        if (!mYouZanBrowser.pageGoBack()) {
            finish();
        }
    }

    @Override
    public void syncNullToken() {
        // If syncNot returns false, the activity leaves the page the same way the back button
        // would.
        if (!mYouZanBrowser.syncNot()) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 103 is handled here; any other result goes no further than super.
        if (requestCode != 103) {
            return;
        }
        // Every path below answers the chooser exactly once: null for a cancelled or data-less
        // result, an empty list, or a video; otherwise an array of Uris.
        if (resultCode == RESULT_OK && data != null) {
            /*Multiple image selector*/
            ArrayList<ContentBean> contents = data.getParcelableArrayListExtra("d");
            if (Check.isListNullOrEmpty(contents)) {
                chromeClient.onActivityCallBack(null);
                return;
            }

            ContentBean bean = contents.get(0);
            // Rejected when the first item is of type "6" or "7" (a video), whatever the count.
            if ("7".equals(bean.type) || "6".equals(bean.type)) {
                chromeClient.onActivityCallBack(null);
                return;
            }
            Uri[] uris = new Uri[contents.size()];
            for (int i = 0; i < contents.size(); i++) {
                String uriString = contents.get(i).img;

                if (FileSystem.isUriPath(uriString)) {
                    uris[i] = Uri.parse(uriString);
                } else {
                    uris[i] = Uri.fromFile(new File(uriString));
                }
            }
            chromeClient.onActivityCallBack(uris);
        } else {
            chromeClient.onActivityCallBack(null);
        }
    }


    /**
     * Hides the title on pages whose URL contains any product-page pattern and shows it on all
     * others.
     */
    private void updateToolBar(String url) {
        L.d(TAG, "handleToolBar url = " + url);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        boolean handled = false;
        for (String goodsPagePattern : goodsPagePatterns) {
            if (url.contains(goodsPagePattern)) {
                //goodsPage => hideTitle
                mTextTitle.setVisibility(View.GONE);
                handled = true;
                break;
            }
        }

        if (!handled) {
            //!goodsPage => showTitle
            mTextTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by scheduleSharePage and cleared by the first share event that follows, which the
     * AbsShareEvent handler treats as a probe.
     */
    private boolean skipNextShare;

    /**
     * 在页面加载成功后，调用一次有赞的分享事件，以决定是否显示分享按钮
     */
    private void scheduleSharePage() {
        // The flag is set before the old timer is cancelled, so when pages finish in quick
        // succession only the latest page's probe fires, and it is still treated as a probe.
        skipNextShare = true;
        cancelShareTimer();
        // Emits once after 1000 ms and is observed on the Android main thread, so sharePage is
        // called on the UI thread.
        shareTimer = Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        onDelayed(integer);
                    }

                    public void onDelayed(Integer integer) {
                        mYouZanBrowser.sharePage();
                    }
                });
    }

}
