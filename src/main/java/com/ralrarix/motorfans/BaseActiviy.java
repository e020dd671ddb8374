/*
 * Base activity that can drop saved fragment state before restoring, and logs the page class name
 * on create. It ties the UMShareAPI share library to the activity lifecycle by forwarding activity
 * results to it and releasing it on destroy. It also keeps one loading dialog, created by the
 * first show call and dropped by hideLoadingDialog. Any exception thrown while starting an
 * activity for a result is caught and printed.
 */
package com.ralrarix.motorfans;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderen.android.ui.dialog.LoadingProgressDialog;
import com.ralrarix.motorfans.common.utils.Debug;
import com.umeng.socialize.UMShareAPI;

@Deprecated
public class BaseActiviy extends AppCompatActivity {
    //key
    static String FRAGMENTS_STATE_KEY = "android:support:fragments";
    protected LoadingProgressDialog mLoadingDialog;

    //默认的Tag
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs only when a subclass opts in. It must come before super.onCreate, so that
        // super.onCreate finds no saved value under the fragments key.
        if (savedInstanceState != null && clearFragmentStateWhenReCreate()) {
            savedInstanceState.putParcelable(FRAGMENTS_STATE_KEY, null);
        }
        super.onCreate(savedInstanceState);
        Debug.i("当前页面:" + this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        //释放友盟分享资源
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    protected void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * The text is used only when the dialog is created; a dialog that already exists keeps its
     * earlier text.
     */
    protected void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this, text);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Unlike showLoadingDialog(String), this applies the text and the non-cancelable state on each
     * call that finds the dialog hidden.
     */
    protected void showNoCancelLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this, text);
            mLoadingDialog.setCancelable(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setContent(text);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
        }
    }

    protected void showLoadingDialog(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingProgressDialog(this);
        }
        // Cancelable is updated even when the dialog is already showing.
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        // Dismisses only while the window is attached. The reference is dropped either way, so the
        // next show builds a new dialog.
        if (mLoadingDialog != null
                && mLoadingDialog.isShowing()
                && getWindow() != null
                && getWindow().getDecorView() != null
                && getWindow().getDecorView().getWindowToken() != null ) {
            mLoadingDialog.dismiss();
        }

        mLoadingDialog = null;
    }

    // 重建时是否清除保存的Fragment状态
    protected boolean clearFragmentStateWhenReCreate() {
        // Subclasses return true to have onCreate clear the saved fragment state.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        try {
            // 启动失败时只打印异常
            super.startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            // The caller gets no sign of the failure, and no result arrives for requestCode.
            e.printStackTrace();
        }
    }
}
