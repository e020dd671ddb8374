/*
 * Asks the user to sign in for today and performs the sign-in request. onCreate shows the given
 * content, starts a supply-info request whose text can replace that content, and wires the confirm
 * view. Confirming locks the dialog into a loading state and calls signOneDay with the user id and
 * the day from signDayInfo. On success the dialog unlocks, dismisses and reports the day and the
 * server's content description through IBridge. On failure it unlocks so the user can retry.
 * dismiss disposes the pending supply-info request.
 */
package com.ralrarix.motorfans.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.vovh.SignDayVO2Impl;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;
import com.ralrarix.motorfans.mine.vovh.SignSupplyInfo;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;

import io.reactivex.disposables.Disposable;

public class SignTodayDialog extends Dialog {
    /**
     * Initial text for tv_content, shown until a supply-info response replaces it.
     */
    private String content;
    private Disposable subscription;
    private IBridge bridge;
    private SignDayVO2Impl signDayInfo;

    /**
     * Builds a cancelable dialog with no cancel listener and stores the data that setupViews and
     * both requests read.
     */
    public SignTodayDialog(Context context, SignDayVO2Impl signDayInfo, String content, IBridge bridge) {
        this(context, true, null);
        this.signDayInfo = signDayInfo;
        this.content = content;
        this.bridge = bridge;
    }

    public SignTodayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SignTodayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_today_sign);

        setupViews();
    }

    private void setupViews() {
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);

        // The request runs asynchronously, so the static content appears first and is replaced
        // only if the request succeeds.
        loadSupplyInfo();

        findViewById(R.id.view_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking first stops further taps from sending another sign request while one is
                // pending.
                startLoading();
                signToday();
            }
        });
    }

    public void showDialog() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        show();
    }

    @Override
    public void dismiss() {
        // The subscription is disposed only while it is still live, so a late supply-info response
        // is not delivered to a dismissed dialog.
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.dismiss();
    }

    private void startLoading() {
        setLoadingState(true);
    }

    public void cancelLoading() {
        setLoadingState(false);
    }

    /**
     * true locks the dialog: confirm stops taking clicks, cancel is disabled, tv_know is hidden
     * and the progress bar shown. false reverses each step. The progress bar id comes from the R
     * class of com.fenrovio.huapush, so the layout must hold a view with that id.
     */
    private void setLoadingState(boolean isLock) {
        findViewById(R.id.view_confirm).setClickable(!isLock);
        setCancelable(!isLock);
        findViewById(R.id.tv_know).setVisibility(isLock ? View.GONE : View.VISIBLE);
        findViewById(com.fenrovio.huapush.R.id.progress_bar).setVisibility(isLock ? View.VISIBLE : View.GONE);
    }

    private void loadSupplyInfo() {
        subscription = CoinApi.Factory.getApi()
                .getSupplyInfo(IUserInfoHolder.userInfo.getUid(), signDayInfo.getToday())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        showSupplyContent((SignSupplyInfo) data);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int errCode) {
                        // Returns true for every error code, so lookup failures go through the
                        // subscriber's intercept handling and the content keeps its initial text.
                        return true;
                    }

                    public void showSupplyContent(SignSupplyInfo info) {
                        TextView tvContent = SignTodayDialog.this.findViewById(R.id.tv_content);
                        // Guards against the content view not being found when the response
                        // arrives.
                        if (null != tvContent) {
                            tvContent.setText(info.getSupContent());
                        }
                    }
                });
    }

    private void signToday() {
        CoinApi.Factory.getApi()
                .signOneDay(IUserInfoHolder.userInfo.getUid(), signDayInfo.getToday())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                                   @Override
                                   public void onSuccess(Object o) {
                                       onSignComplete((SignSuccessData) o);
                                   }

                                   public void onSignComplete(SignSuccessData data) {
                                       // Unlocking before dismiss restores clickability and
                                       // cancelability. The bridge then receives the day and
                                       // getContentDesc as its message.
                                       cancelLoading();
                                       dismiss();
                                       if (null != bridge) {
                                           bridge.onSignSuccess(signDayInfo,data.getContentDesc());
                                       }
                                   }

                                   @Override
                                   public void onFailure(RetrofitException exception) {
                                       // Default failure handling runs first, then the lock is
                                       // lifted so the user can confirm again.
                                       super.onFailure(exception);
                                       cancelLoading();
                                   }
                               }
                );
    }

    public interface IBridge {
        void onSignSuccess(SignDayVO2Impl signDayInfo, String toastMsg);

    }
}
