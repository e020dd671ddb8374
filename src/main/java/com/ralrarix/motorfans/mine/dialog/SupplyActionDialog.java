/*
 * Confirms and performs a make-up sign-in for the day in signDayInfo. setupViews shows the given
 * content and the remaining card count, and starts a supply-info request whose text can replace
 * the content. The confirm view logs a tracking event and, only when at least one card remains,
 * locks the dialog and calls signOneDay. Success unlocks the dialog, dismisses it and hands the
 * day and the full SignSuccessData to IBridge.onSupplySuccess; failure unlocks it for a retry.
 * dismiss disposes the supply-info request.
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
import com.zenderen.android.util.CenterToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.coins.CoinApi;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.vovh.SignDayVO2Impl;
import com.ralrarix.motorfans.mine.vovh.SignSuccessData;
import com.ralrarix.motorfans.mine.vovh.SignSupplyInfo;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import io.reactivex.disposables.Disposable;

/**
 * description:补签 dialog
 */
public class SupplyActionDialog extends Dialog {
    private String content;
    /**
     * The card count comes from the caller. It gates confirming and is displayed, and no code here
     * changes it.
     */
    private int remainingCount;
    /**
     * Holds only the supply-info request, which dismiss disposes.
     */
    private Disposable subscription;
    private IBridge bridge;
    private SignDayVO2Impl signDayInfo;

    /**
     * The only public constructor. It delegates to the private one with cancelable true and no
     * cancel listener.
     */
    public SupplyActionDialog(Context context, SignDayVO2Impl signDayInfo, String content, int remainingCount, IBridge bridge) {
        this(context, true, null);
        this.signDayInfo = signDayInfo;
        this.content = content;
        this.remainingCount = remainingCount;
        this.bridge = bridge;
    }

    private SupplyActionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_supply);
        setupViews();
    }

    private void setupViews() {
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvSupply = findViewById(R.id.tv_supply);
        loadSupplyInfo();
        // %1$s prints the int in decimal, so a count of 2 gives "剩余2张补签卡".
        tvSupply.setText(String.format("剩余%1$s张补签卡", remainingCount));

        findViewById(R.id.view_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged on every tap, before the card check, so taps made with no
                // cards are logged too.
                MotorLogManager.track("A_501270588");


                // A count of zero or below only shows a toast; the dialog stays open and unlocked.
                if (remainingCount < 1) {
                    CenterToast.showToast("没有补签次数，无法补签！");
                } else {
                    startLoading();
                    signToday();
                }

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
        // Disposing a still-live request keeps a late supply-info response from reaching a
        // dismissed dialog.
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
     * true disables confirm clicks and cancel, hides tv_know and shows the progress bar, whose id
     * comes from the com.fenrovio.huapush R class. false restores all four.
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
                        // Returns true for every error code, routing lookup failures to the
                        // subscriber's intercept handling. The content then keeps the caller's
                        // text.
                        return true;
                    }

                    public void showSupplyContent(SignSupplyInfo info) {
                        TextView tvContent = SupplyActionDialog.this.findViewById(R.id.tv_content);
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
                .subscribe(new CommonRetrofitSubscriber() {
                               @Override
                               public void onSuccess(Object o) {
                                   onSignComplete((SignSuccessData) o);
                               }

                               public void onSignComplete(SignSuccessData data) {
                                   // Unlocking before dismiss restores the confirm view and
                                   // cancelability. The bridge then receives the day and the whole
                                   // result, not just its description.
                                   cancelLoading();
                                   dismiss();
                                   if (null != bridge) {
                                       bridge.onSupplySuccess(signDayInfo,data);
                                   }
                               }

                               @Override
                               public void onFailure(RetrofitException exception) {
                                   // Default failure handling runs first, then the dialog unlocks
                                   // so the user can confirm again.
                                   super.onFailure(exception);
                                   cancelLoading();
                               }
                           }
                );
    }

    public interface IBridge {
        /**
         * Called after a successful make-up sign-in, with the day that was signed and the server
         * result.
         */
        void onSupplySuccess(SignDayVO2Impl signDayInfo,SignSuccessData data);
    }

}
