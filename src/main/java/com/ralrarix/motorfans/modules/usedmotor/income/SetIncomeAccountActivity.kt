/*
 * Lets the user enter an Alipay account and the holder's real name, and sends both to the server.
 * On success it stores the account in the cached user info, posts SetIncomeAccountEvent with the
 * type it was opened with, and closes. The type goes in through the intent and comes back only in
 * that event.
 */
package com.ralrarix.motorfans.modules.usedmotor.income

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.usedmotor.income.event.SetIncomeAccountEvent
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * Sets the Alipay account (and its holder's name) that the user's income goes to. The type it is
 * opened with comes back in SetIncomeAccountEvent, so the screen that asked can go on.
 */
class SetIncomeAccountActivity : CommonActivity() {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * Starts the screen normally, not for a result: the caller learns of the outcome only
         * through SetIncomeAccountEvent. A null context starts nothing.
         */
        fun newInstanceForResult(context: Context?, type: Int) {
            context ?: return
            context.startActivity(Intent(context, SetIncomeAccountActivity::class.java).putExtra(KEY_TYPE, type))
        }
    }

    private var type = 0
    private val disposables = CompositeDisposable()

    override fun getIntentInfo() {
        super.getIntentInfo()
        // Without the extra the type is 0.
        type = intent.getIntExtra(KEY_TYPE, 0)
    }

    override fun setContentViewId(): Int = R.layout.activity_set_income_account

    override fun initPresenter() {
    }

    override fun initView() {
        // Only the account is prefilled; the name field starts empty.
        findViewById<EditText>(R.id.et_income_alipay_account).setText(IUserInfoHolder.userInfo.alipayAccount)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_income_save).setOnClickListener { save() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    private fun save() {
        val account = findViewById<EditText>(R.id.et_income_alipay_account).text.toString().trim()
        val name = findViewById<EditText>(R.id.et_income_real_name).text.toString().trim()
        // Both fields are trimmed first, so whitespace alone counts as empty and no request is
        // sent.
        if (account.isEmpty() || name.isEmpty()) {
            CenterToast.showToast(getString(R.string.income_account_input_invalid))
            return
        }
        disposables.add(MallApi.Factory.getApi().setIncomeAccount(IUserInfoHolder.userInfo.uid.toString(), account, name)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // Only the account is written back to the cached user; the name is sent
                        // but not kept here.
                        IUserInfoHolder.userInfo.alipayAccount = account
                        EventBus.getDefault().post(SetIncomeAccountEvent(type))
                        finish()
                    }
                }))
    }

    override fun onDestroy() {
        // Disposing the pending request keeps a late reply from posting the event or finishing a
        // destroyed screen.
        disposables.clear()
        super.onDestroy()
    }
}
