/*
 * As soon as the page opens, initData asks for the current uid's card and fills the holder, bank
 * and tail views on success. On failure nothing is filled here, and the views keep what the layout
 * gives them.
 */
package com.ralrarix.motorfans.modules.account.bc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import io.reactivex.disposables.CompositeDisposable

/** The bank card the seller bound: holder, bank and the card number's last four digits. */
class BankCardReviewActivity : CommonActivity() {

    private val disposables = CompositeDisposable()

    override fun setContentViewId(): Int = R.layout.account_activity_bank_card_review

    override fun initView() {
        findViewById<TextView>(R.id.bank_card_back).setOnClickListener { finish() }
    }

    override fun initListener() {}

    override fun initPresenter() {}

    override fun initData(savedInstanceState: Bundle?) {
        disposables.add(BankCardApi.Factory.getApi().info(IUserInfoHolder.userInfo.uid)
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<BankCardApi.BankCard>() {
                override fun onSuccess(data: BankCardApi.BankCard?) {
                    super.onSuccess(data)
                    // A success without a card leaves all three views as they are.
                    data ?: return
                    findViewById<TextView>(R.id.bank_card_review_holder).text = data.realName ?: ""
                    findViewById<TextView>(R.id.bank_card_review_bank).text = data.bankName ?: ""
                    // takeLast(4) keeps the last four characters, so "1234567890123456" becomes
                    // "3456". A shorter number is kept whole, and a null number becomes "" before
                    // formatting through bank_card_tail.
                    findViewById<TextView>(R.id.bank_card_review_no).text =
                        getString(R.string.bank_card_tail, data.cardNo?.takeLast(4) ?: "")
                }
            }))
    }

    override fun onDestroy() {
        // Disposing cancels the fetch if it has not answered yet, so its callback never writes to
        // views of a finished page.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity) {
            // Called with an Activity context, so the intent needs no new-task flag.
            activity.startActivity(Intent(activity, BankCardReviewActivity::class.java))
        }
    }
}
