/*
 * Lets the user type an amount and asks the server to pay it out of the wallet. The wallet summary
 * arrives in the start intent under KEY_INFO and is read in getIntentInfo; initView then shows the
 * usable amount and the user's Alipay account. A tap on the button runs take(), which checks the
 * amount locally and sends the request. On success it posts MallAccountTakeSuccessEvent on the
 * default EventBus, shows a toast and closes the page. Pending requests are cleared in onDestroy.
 */
package com.ralrarix.motorfans.modules.mall.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity
import com.ralrarix.motorfans.event.mall.MallAccountTakeSuccessEvent
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/** Takes an amount of the shop wallet out to the user's Alipay account (at most what is usable). */
class MallAccountTakeActivity : CommonActivity() {

    companion object {
        private const val KEY_INFO = "accountInfo"

        fun actionStart(context: Context?, info: MallAccountInfoEntity) {
            context ?: return
            context.startActivity(Intent(context, MallAccountTakeActivity::class.java).putExtra(KEY_INFO, info))
        }
    }

    /**
     * Stays a default entity when the intent carries no extra or the extra has another type.
     */
    private var info: MallAccountInfoEntity = MallAccountInfoEntity()
    private val disposables = CompositeDisposable()

    override fun getIntentInfo() {
        super.getIntentInfo()
        (intent.getSerializableExtra(KEY_INFO) as? MallAccountInfoEntity)?.let { info = it }
    }

    override fun setContentViewId(): Int = R.layout.activity_mall_account_take

    override fun initPresenter() {
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_mall_take_usable).text =
                getString(R.string.format_mall_take_usable, info.strUsableAmount())
        findViewById<TextView>(R.id.tv_mall_take_account).text = IUserInfoHolder.userInfo.alipayAccount
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_mall_take).setOnClickListener { take() }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /** Checks the amount (more than 0, at most the usable amount) and asks the server to pay it out. */
    fun take() {
        val text = findViewById<EditText>(R.id.et_mall_take_amount).text.toString().trim()
        // Text that is not a number, such as "" or "abc", gives null and is rejected below.
        val amount = text.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            CenterToast.showToast(getString(R.string.mall_take_amount_invalid))
            return
        }
        // An amount equal to the usable amount is allowed; e.g. with 100.00 usable, 100 passes and
        // 100.01 is rejected.
        if (amount > info.doubleUsableAmount()) {
            CenterToast.showToast(getString(R.string.mall_take_amount_too_much))
            return
        }
        // The trimmed text as typed is sent, not the parsed number; the event below carries the
        // parsed value.
        disposables.add(MallApi.Factory.getApi().takeAccount(IUserInfoHolder.userInfo.uid.toString(), text)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Any?>() {
                    override fun onSuccess(data: Any?) {
                        EventBus.getDefault().post(MallAccountTakeSuccessEvent(amount))
                        CenterToast.showToast(getString(R.string.mall_take_success))
                        finish()
                    }
                }))
    }

    override fun onDestroy() {
        // Disposing the pending request here stops its onSuccess from calling getString or finish
        // after the page is gone.
        disposables.clear()
        super.onDestroy()
    }
}
