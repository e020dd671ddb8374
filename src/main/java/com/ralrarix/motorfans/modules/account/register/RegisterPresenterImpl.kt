/*
 * Sends the registration verification code. The phone is AES-encrypted, sent through AccountApi on
 * an IO scheduler, and the subscription is tracked with addDisposable. The subscriber shows a
 * sending dialog on start and dismisses it on completion or failure. It toasts any non-empty
 * failure message, and on success it toasts and calls the view's onFetchCodeSuccess.
 */
package com.ralrarix.motorfans.modules.account.register

import android.text.TextUtils
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.uic.AccountApi
import com.ralrarix.motorfans.common.utils.AESUtils
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.util.KtRxSchedulers

class RegisterPresenterImpl(view: Contract.RegisterView) :BasePresenter<Contract.RegisterView>(view),Contract.Presenter {
    override fun fetchVerifyCode(phone: String) {
        val phone_encrypt_str = AESUtils.encrypt(phone)

        // If encryption returns null, no request is made and no dialog or toast appears.
        if(null!=phone_encrypt_str){
            addDisposable(AccountApi.Manager.getApi().sendVerifyCode(phone_encrypt_str)
                .compose(KtRxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<String?>(){
                    override fun onComplete() {
                        super.onComplete()
                        // The view is nullable, so each view call here does nothing when no view
                        // is attached.
                        this@RegisterPresenterImpl.view?.dismissLoadingDialog()
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        this@RegisterPresenterImpl.view?.dismissLoadingDialog()
                    }

                    override fun onStart() {
                        super.onStart()
                        this@RegisterPresenterImpl.view?.showLoadingDialog("发送中...")
                    }

                    // Overridden so that only non-empty failure messages are toasted.
                    override fun showFailureMsg(msg: String?) {
                        if(!TextUtils.isEmpty(msg)){
                            CenterToast.showToast(msg);
                        }
                    }

                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        CenterToast.showToast("获取验证码成功");
                        this@RegisterPresenterImpl.view?.onFetchCodeSuccess()
                    }

                }))
        }
    }
}
