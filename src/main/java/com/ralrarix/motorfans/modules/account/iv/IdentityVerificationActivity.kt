/*
 * Collects a real name and an ID card number, checks them locally, and sends them with the
 * signed-in user's uid to the server's identity check. Input is read only when the submit button
 * is tapped. A blank name, or a number that fails the 18-character pattern, stops there with a
 * toast. On success the shared user info is marked verified before the events go out, and then the
 * screen closes. The pending request is held in a CompositeDisposable that is cleared when the
 * activity is destroyed.
 */
package com.ralrarix.motorfans.modules.account.iv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.event.IdCardVerifyEvent
import com.ralrarix.motorfans.event.UserInfoRefreshEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * Real-name verification: the user's name and ID card number (18 characters, the last may be X).
 * Once the server accepts them the account counts as verified and IdCardVerifyEvent and
 * UserInfoRefreshEvent are posted.
 */
class IdentityVerificationActivity : CommonActivity() {

    companion object {
        /** Account category of a verified user (IUserInfoHolder.userInfo.nameCategory). */
        const val NAME_CATEGORY_VERIFIED = "1"
        /**
         * Anchored pattern: 17 digits, then a digit or an X in either case. So
         * "11010519491231002x" matches, while 17 or 19 characters, inner spaces or an X anywhere
         * but last do not. Only the shape is checked.
         */
        private val ID_CARD = Regex("^\\d{17}[\\dXx]$")

        fun launch(context: Context) {
            context.startActivity(Intent(context, IdentityVerificationActivity::class.java))
        }

        /** Whether the number has the form of an 18-character ID card number. */
        fun isIdCardNumber(number: String): Boolean = ID_CARD.matches(number)
    }

    private val disposables = CompositeDisposable()

    override fun setContentViewId(): Int = R.layout.activity_identity_verification

    override fun initPresenter() {
    }

    override fun initView() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_iv_submit).setOnClickListener { submit() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun submit() {
        // Both fields are trimmed first. A name of only spaces counts as empty, and a number with
        // spaces around it still matches the pattern.
        val name = findViewById<EditText>(R.id.et_iv_real_name).text.toString().trim()
        val number = findViewById<EditText>(R.id.et_iv_id_number).text.toString().trim()
        if (name.isEmpty() || !isIdCardNumber(number)) {
            CenterToast.showToast(getString(R.string.iv_input_invalid))
            return
        }
        // The uid goes out as a string. The subscriber is added to disposables, so clearing them
        // in onDestroy disposes a request still in flight.
        disposables.add(MallApi.Factory.getApi().verifyIdentity(IUserInfoHolder.userInfo.uid.toString(), name, number)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // The category is set before the events are posted, so anything that
                        // reacts to them by reading IUserInfoHolder.userInfo already finds the
                        // verified value.
                        IUserInfoHolder.userInfo.nameCategory = NAME_CATEGORY_VERIFIED
                        EventBus.getDefault().post(IdCardVerifyEvent())
                        EventBus.getDefault().post(UserInfoRefreshEvent())
                        finish()
                    }
                }))
    }

    override fun onDestroy() {
        // Pending requests are disposed before the base class tears the activity down.
        disposables.clear()
        super.onDestroy()
    }
}
