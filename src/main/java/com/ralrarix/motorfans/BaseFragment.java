/*
 * Base fragment that records in fVisible whether it is between onResume and onPause. It shares one
 * lazily created loading dialog, which is shown only while the fragment is added.
 */
package com.ralrarix.motorfans;

import androidx.fragment.app.Fragment;

import com.zenderen.android.ui.dialog.LoadingProgressDialog;

@Deprecated
public class BaseFragment extends Fragment {
    protected LoadingProgressDialog mLoadingDialog;
    /**
     * Starts true, so it reads as visible before the first onResume.
     */
    public boolean fVisible = true;

    //默认的Tag
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        fVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        fVisible = false;
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(getContext());
        }
        if (!mLoadingDialog.isShowing() && isAdded()) {
            mLoadingDialog.show();
        }
    }

    protected void showLoadingDialog(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(getContext());
        }
        // Cancelable changes even while the dialog is showing.
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing() && isAdded()) {
            mLoadingDialog.show();
        }
    }

    protected void showLoadingDialog(String str) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(getContext(), str);
            // Touches outside are blocked only for a dialog created here; an existing dialog keeps
            // its earlier text and settings.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing() && isAdded()) {
            mLoadingDialog.show();
        }
    }

    protected void showNoCancelLoadingDialog(String str) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(getContext(), str);
        }
        // Text and cancelable state are applied only when the dialog is about to be shown.
        if (!mLoadingDialog.isShowing() && isAdded()) {
            mLoadingDialog.setContent(str);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        // The reference is kept, so later show calls reuse the same dialog and its text.
        if (mLoadingDialog != null && isAdded() && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
