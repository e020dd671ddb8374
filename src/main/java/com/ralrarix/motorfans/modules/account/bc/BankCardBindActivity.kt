/*
 * The submit button runs a local check of the three fields before anything goes to the server.
 * Once they pass, it shows a loading dialog and posts them with the in-memory user's uid. Success
 * marks the in-memory user verified, returns RESULT_OK and closes the page. Failure only hides the
 * dialog. Pending requests are held in a CompositeDisposable that onDestroy disposes.
 */
package com.ralrarix.motorfans.modules.account.bc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import io.reactivex.disposables.CompositeDisposable

/**
 * Binds the bank card a seller is paid to: holder name, card number (digits, 12 to 19) and bank.
 * Once the server took it the user's bankAuthStatus is 1 and the page closes.
 */
class BankCardBindActivity : CommonActivity() {

    private val disposables = CompositeDisposable()

    override fun setContentViewId(): Int = R.layout.account_activity_bank_card_bind

    override fun initView() {
        findViewById<TextView>(R.id.bank_card_back).setOnClickListener { finish() }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.bank_card_submit).setOnClickListener { submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initPresenter() {}

    private fun submit() {
        val name = findViewById<EditText>(R.id.bank_card_name).text.toString().trim()
        // All spaces are removed, so a number typed in groups such as "1234 5678 9012 3456"
        // becomes 16 digits and passes the check. Name and bank are only trimmed.
        val cardNo = findViewById<EditText>(R.id.bank_card_no).text.toString().replace(" ", "")
        val bank = findViewById<EditText>(R.id.bank_card_bank).text.toString().trim()
        // matches needs the whole string to fit, so 11 digits, 20 digits or any letter fail. An
        // empty name or bank fails too, and each of these cases shows the same toast.
        if (name.isEmpty() || bank.isEmpty() || !cardNo.matches(Regex("\\d{12,19}"))) {
            CenterToast.showToast(getString(R.string.bank_card_invalid))
            return
        }
        showLoadingDialog()
        // The uid is read when submit is tapped. When no one is signed in, it is 0.
        disposables.add(BankCardApi.Factory.getApi().bind(IUserInfoHolder.userInfo.uid, name, cardNo, bank)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<BankCardApi.BankCard>() {
                override fun onSuccess(data: BankCardApi.BankCard?) {
                    super.onSuccess(data)
                    dismissLoadingDialog()
                    // Only the in-memory user is set to 1, without another profile call, so code
                    // in this process that reads bankAuthStatus sees the card as bound at once.
                    IUserInfoHolder.userInfo.bankAuthStatus = 1
                    // RESULT_OK only reaches a caller that started this page for a result. Callers
                    // that go through launch use plain startActivity and get none.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onFailure(e: RetrofitException?) {
                    super.onFailure(e)
                    // On failure the page stays open with the typed values, so the user can submit
                    // again.
                    dismissLoadingDialog()
                }
            }))
    }

    override fun onDestroy() {
        // Disposing cancels a request still in flight, so its callbacks do not touch a finished
        // page.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, BankCardBindActivity::class.java))
        }
    }
}
