package com.zenderen.android.framework;

import android.content.Context;
import android.view.ViewGroup;

import com.zenderen.android.mvp.ICommonView;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.ui.dialog.LoadingProgressDialog;

/**
 * The base of the app's MVP fragments: makes the presenter (initPresenter, before initView) and
 * shows the state view and loading dialog that presenters ask for.
 */
public abstract class CommonFragment extends BaseSimpleFragment implements ICommonView {
    /** The state view; pages bind their own in decorRootView, else one covers the root view. */
    protected StateView stateView;
    protected LoadingProgressDialog mLoadingDialog;

    @Override
    void beforeInitView() {
        initPresenter();
    }

    /** Makes the page's presenter; called before initView. */
    protected void initPresenter() {
    }

    @Override
    public Context getAttachedContext() {
        return isAdded() ? getActivity() : null;
    }

    /** The state view, bound over the root view the first time it is needed when the page bound none. */
    protected StateView requireStateView() {
        if (stateView == null && rootView != null) {
            stateView = StateView.bind(rootView instanceof ViewGroup ? rootView : (ViewGroup) rootView.getParent());
        }
        return stateView;
    }

    @Override
    public void showLoadingView() {
        StateView view = requireStateView();
        if (view != null) view.showLoading();
    }

    @Override
    public void showEmptyView() {
        StateView view = requireStateView();
        if (view != null) view.showEmpty();
    }

    @Override
    public void showErrorView(StateView.OnRetryClickListener listener) {
        showErrorView(null, listener);
    }

    @Override
    public void showErrorView(String msg, StateView.OnRetryClickListener listener) {
        StateView view = requireStateView();
        if (view == null) return;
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

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(getActivity(), msg, cancelable);
        } else {
            mLoadingDialog.setContent(msg);
            mLoadingDialog.setCancelable(cancelable);
        }
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        mLoadingDialog = null;
        stateView = null;
        super.onDestroyView();
    }
}
