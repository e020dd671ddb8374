package com.zenderen.android.framework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenderen.android.mvp.ICommonView;
import com.zenderen.android.ui.CommonToolbar;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.ui.dialog.LoadingProgressDialog;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.android.util.StatusBarUtil;

/**
 * The base of the app's MVP pages: on top of BaseActivity it colours the status bar, puts the
 * standard title bar (CommonToolbar) over the content when needShowToolbar says so, makes the
 * presenter (initPresenter, before initView), and shows the state view and loading dialog that
 * presenters ask for.
 */
public abstract class CommonActivity extends BaseActivity implements ICommonView {
    /** The state view over the content; pages bind their own in decorRootView, else one covers the content. */
    protected StateView stateView;
    /** The title bar when needShowToolbar() is true (a CommonToolbar). */
    protected View toolbar;
    protected LoadingProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void buildContent() {
        setStatusBarColor();
        super.buildContent();
        if (needShowToolbar()) {
            ViewGroup content = findViewById(android.R.id.content);
            View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            CommonToolbar bar = new CommonToolbar(this);
            column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (root != null) {
                content.removeView(root);
                column.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            setContentView(column);
            toolbar = bar;
            initToolbar();
        }
        if (initPresenterOnCreate()) initPresenter();
    }

    /** Whether the page's presenter is made here, before initView (false: the page makes it itself). */
    protected boolean initPresenterOnCreate() {
        return true;
    }

    /** Whether the standard title bar goes over the content; false by default. */
    protected boolean needShowToolbar() {
        return false;
    }

    /** Sets the title bar up: by default its back button goes back and its title is the page's label. */
    public void initToolbar() {
        if (!(toolbar instanceof CommonToolbar)) return;
        CommonToolbar bar = (CommonToolbar) toolbar;
        CharSequence title = getTitle();
        if (!TextUtils.isEmpty(title)) bar.setTitle(title.toString());
        bar.setOnToolbarClickListener(new CommonToolbar.SimpleToolbarClickListener() {
            @Override
            public void onBackViewClicked() {
                onBackPressed();
            }
        });
    }

    /** Colours the status bar; the default follows day and night. */
    protected void setStatusBarColor() {
        StatusBarUtil.setActionBarInDayNight(this);
    }

    /** Makes the page's presenter; called before initView. */
    protected void initPresenter() {
    }

    @Override
    public Context getAttachedContext() {
        return isFinishing() || isDestroyed() ? null : this;
    }

    /** The state view, bound over the content the first time it is needed when the page bound none. */
    protected StateView requireStateView() {
        if (stateView == null) {
            FrameLayout content = findViewById(android.R.id.content);
            stateView = StateView.bind(content);
        }
        return stateView;
    }

    @Override
    public void showLoadingView() {
        requireStateView().showLoading();
    }

    @Override
    public void showEmptyView() {
        requireStateView().showEmpty();
    }

    /** The error state with no retry. */
    public void showErrorView() {
        StateView view = requireStateView();
        view.setOnRetryClickListener(null);
        view.showError();
    }

    @Override
    public void showErrorView(StateView.OnRetryClickListener listener) {
        showErrorView(null, listener);
    }

    @Override
    public void showErrorView(String msg, StateView.OnRetryClickListener listener) {
        StateView view = requireStateView();
        view.setOnRetryClickListener(listener);
        view.showError(msg);
    }

    @Override
    public void dismissStateView() {
        if (stateView != null) stateView.showContent();
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null, true);
    }

    @Override
    public void showLoadingDialog(String msg) {
        showLoadingDialog(msg, true);
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        showLoadingDialog(null, cancelable);
    }

    /** Shows the loading dialog (one per page) with the text; an open one takes the new text. */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        if (isFinishing() || isDestroyed()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this, msg, cancelable);
        } else {
            mLoadingDialog.setContent(msg);
            mLoadingDialog.setCancelable(cancelable);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    /** Whether the loading dialog shows now. */
    public boolean isDialogShowing() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /** Tells the user msg in a toast. */
    public void showToastMessage(String msg) {
        OrangeToast.showToast(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        mLoadingDialog = null;
        super.onDestroy();
    }
}
