package com.zenderen.android.mvp;

import com.zenderen.android.ui.StateView;

/** A page with the framework's state view (loading, empty, error) and loading dialog. */
public interface ICommonView extends IBaseView {
    void showLoadingView();

    void showEmptyView();

    void showErrorView(StateView.OnRetryClickListener listener);

    void showErrorView(String msg, StateView.OnRetryClickListener listener);

    void dismissStateView();

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void showLoadingDialog(boolean cancelable);

    void showLoadingDialog(String msg, boolean cancelable);

    void dismissLoadingDialog();
}
