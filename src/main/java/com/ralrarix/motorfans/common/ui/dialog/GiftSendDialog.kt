/*
 * Bottom-sheet dialog that lets the user pick a gift count from 1 to 99 and spend ten energy per
 * gift on a related item. onCreate inflates the layout before calling super. initView then shows
 * the balance and the hint, and initListener wires the minus, plus, send and hint controls. A send
 * press checks the balance cached in IUserInfoHolder and plays a short pulse. sendGift2 then
 * deducts the energy locally and posts the request to CoinApi; a failure adds the energy back,
 * while a success reports through the callback and dismisses. Requests are collected in
 * disposableHelper and disposed in onStop.
 */
package com.ralrarix.motorfans.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.cardview.widget.CardView
import com.zenderen.android.http.Result
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.RxDisposableHelper
import com.zenderen.android.util.ScreenUtil
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.api.coins.CoinApi
import com.ralrarix.motorfans.http.TaskNotifyRetrofitSubscriber
import com.ralrarix.motorfans.mine.sign.EnergyExchangeActivity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import io.reactivex.disposables.Disposable
import anim.AnimationTechnique

/**
 * @param type: 'essay_detail'、'moment_detail' 或 'video_detail'
 */
 class GiftSendDialog(
context: Context,
private val relatedId: String,
private val toUid: String,
private val type: String,
private val isFromVideo: Boolean = false,
                     @StyleRes theme: Int = 0
) : BottomSheetDialog(context, theme) {
    private var position = 0//当前动画帧的位置
    private var handler: Handler? = null
    private var onCd = false
    private var lockFrame = false//是否锁定下一次更新帧
    /**
     * Holds the send-request subscriptions so onStop can dispose them all at once.
     */
    val disposableHelper = RxDisposableHelper()
    /**
     * Maps the type argument to the code sent as the request's "type" field; a type not in this
     * map sends no type field at all.
     */
    private val typeCodes = mapOf("essay_detail" to "1", "moment_detail" to "2", "video_detail" to "3")
    private val giftDrawables = ArrayList<Int>()
    /**
     * Number of gifts per send, kept between 1 and 99 by the minus and plus handlers; each gift
     * costs 10 energy.
     */
    private var giftCount = 1//送礼的数量
    private var disposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var hintDisposable: Disposable? = null
    /**
     * Counts presses that passed the balance check, used to tell a first send from a repeat.
     */
    private var sendCount = 0//点击赠送的次数
     private var animation: YoYo.YoYoString? = null
/**
 * Invoking this before addGiftSendResultCallBack has run throws
 * UninitializedPropertyAccessException, so a result must not arrive before a callback is
 * registered.
 */
lateinit var sendResultCallBack: ((suc: Boolean, giftId: String, giftNum: Int )-> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Zero-pads single digits to build the names, e.g. i = 7 gives "gift_publish_00007" and i
        // = 12 gives "gift_publish_00012"; getIdentifier yields 0 for a name with no matching
        // drawable.
        for (i in 1..39) {
            val identifier = "gift_publish_000" + (if (i < 10) "0" else "") + i
            giftDrawables.add(context.resources.getIdentifier(identifier, "drawable", context.packageName))
        }
        val contentView = layoutInflater.inflate(R.layout.app_bottomsheet_gift, null)
        setContentView(contentView)
        // After setContentView the inflated view sits inside the bottom sheet's container, whose
        // background is cleared so only the layout's own background shows.
        val parent = contentView.parent
        if (parent is ViewGroup) {
            parent.setBackgroundResource(R.color.transparent)
        }
        super.onCreate(savedInstanceState)

        // Both init calls use findViewById with !!, so they must run after the content view has
        // been set above.
        initView()
        initListener()
    }

    /**
     * Disposing here means a request still in flight when the dialog stops gets neither onSuccess
     * nor onFailureCode.
     */
    override fun onStop() {
        animation?.stop(true)
        disposableHelper.dispose()
        super.onStop()
    }

    private fun release() {
    }

    private fun initView() {
        val behavior = behavior
        // A peek height equal to the screen height makes the sheet open at its full content height
        // instead of a partial peek.
        behavior.peekHeight = ScreenUtil.getScreenHeight(context)
        refreshAvailable()

        val spannableString = SpannableString("完成任务可获取更多能量哦！做任务")
        // Indices 13 to the end cover the last three characters, "做任务", which are coloured to look
        // like a tappable link.
        spannableString.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.c3484de)), 13, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_hint)!!.text = spannableString
        handler = Handler()
    }

    /**
     * GiftSendHelper calls this right after constructing the dialog and before show().
     */
    fun addGiftSendResultCallBack(callBack:((suc: Boolean, giftId: String, giftNum: Int )-> Unit)){
        sendResultCallBack = callBack
    }


    fun initListener() {
        findViewById<TextView>(R.id.tv_minus)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (giftCount > 1) {
                    giftCount--
                    findViewById<TextView>(R.id.tv_cnt)!!.text = (giftCount.toString())
                }
            }
        })
        findViewById<TextView>(R.id.tv_plus)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (giftCount < 99) {
                    giftCount++
                    findViewById<TextView>(R.id.tv_cnt)!!.text = (giftCount.toString())
                }
            }
        })

        findViewById<TextView>(R.id.btn_send)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tracked before the balance check, so presses rejected for low energy are still
                // logged.
                trackSend()
                val userInfo = IUserInfoHolder.userInfo
                // Each gift costs 10 energy, e.g. giftCount 5 needs an available balance of at
                // least 50; otherwise only the empty hint is shown and nothing is sent.
                if (userInfo.available < giftCount * 10) {
                    findViewById<TextView>(R.id.tv_empty_hint)!!.visibility = View.VISIBLE
                } else if (!onCd) {//不在冷却时间中
                    // A running pulse is stopped first so rapid presses restart the animation from
                    // its beginning.
                    animation?.apply { if (isRunning) stop(true) }
                    animation = YoYo.with(AnimationTechnique()).duration(300).playOn(findViewById<CardView>(R.id.send_gift_vp))
                    sendCount++
                    if (sendCount > 1) {
                        try {
                            MotorLogManager.track(if (isFromVideo) "A_60165001406" else if ("moment_detail" == type) "A_DT0042001404" else "A_YJ0142001401", Pair.create("id", relatedId), Pair.create("value", (giftCount * 10).toString()), Pair.create("gifttype", "能量"))
                        } catch (ignored: Exception) {

                        }
                        lockFrame = true
                    }
                    animateGift()
                    sendGift2()
                }
            }
        })

        findViewById<TextView>(R.id.tv_hint)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The event id depends on the source, in the same way as in trackSend; the dialog
                // is then dismissed so the exchange screen is not covered.
                MotorLogManager.track(if (isFromVideo) "A_60165001405" else if ("moment_detail" == type) "A_DT0042001403" else "A_YJ0142001400", Pair.create("id", relatedId))
                EnergyExchangeActivity.newInstance(context)
                this@GiftSendDialog.dismiss()
            }
        })
    }

    @DrawableRes
    private fun giftDrawableRes(num: Int): Int {
        return when (num) {
            0 -> R.drawable.gift_0
            1 -> R.drawable.gift_1
            2 -> R.drawable.gift_2
            3 -> R.drawable.gift_3
            4 -> R.drawable.gift_4
            5 -> R.drawable.gift_5
            6 -> R.drawable.gift_6
            7 -> R.drawable.gift_7
            8 -> R.drawable.gift_8
            9 -> R.drawable.gift_9
            else -> R.drawable.gift_1
        }
    }

    private fun reset() {

    }

    /**
     * The gift id is fixed at "1", and relatedId is left out of the request when it is empty.
     */
    private fun sendGift2() {
        val params = HashMap<String, String>()
        params["giftNum"] = giftCount.toString()
        val userInfo = IUserInfoHolder.userInfo
        params["uid"] = userInfo.uid.toString()
        params["toUid"] = toUid
        params["giftId"] = "1"
        if(relatedId.isNotEmpty()) params["relatedId"] = relatedId
        if (typeCodes.containsKey(type)) {
            typeCodes[type]?.let { params["type"] = it }
        }

        // Energy is deducted from the shared user info before the request returns, so the balance
        // label drops at once; onFailureCode adds the same amount back.
        UserInfoEntity.minusAvailableCnt(userInfo, giftCount * 10)
        refreshAvailable()

        val disposable = CoinApi.Factory.getApi().sendGift(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : TaskNotifyRetrofitSubscriber<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // The callback runs only for a non-empty response string, which is passed
                        // on as the gift id; the toast and dismiss below happen on every success,
                        // even when data is null or empty.
                        data?.let {
                            if (it.isNotEmpty()) {
                                findViewById<TextView>(R.id.tv_empty_hint)!!.visibility = View.INVISIBLE
                                sendResultCallBack.invoke(true, it, giftCount)
                            }
                        }
                        // The amount shown is giftCount times 10, e.g. 3 gifts shows 30 energy.
                        CenterToast.showToast("打赏成功${giftCount * 10}能量")
                        dismiss()
                    }

                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true//主动处理接口返回的失败提示
                    }

                    override fun onFailureCode(resultCode: Int, result: Result<String>?) {
                        super.onFailureCode(resultCode, result)

                        //打赏失败之后 还需要重新添加回来
                        UserInfoEntity.addAvailableCnt(IUserInfoHolder.userInfo, giftCount * 10)
                        refreshAvailable()

                        // Failure is reported with an empty gift id and a count of -1.
                        sendResultCallBack.invoke(false,"",-1)

                    }
                })

        disposableHelper.addDisposable(disposable)
    }


    /**
     * Reads the balance from the shared IUserInfoHolder, so it reflects the local deduction and
     * restore made around each send.
     */
    private fun refreshAvailable() {
        val tv = findViewById<TextView>(R.id.tv_gift_cnt)
        val userInfo = IUserInfoHolder.userInfo
        tv!!.text = "剩余能量: ${userInfo.available}"
    }

    /**
     * Picks the event id by source: video first, then moment_detail, and any other type falls to
     * the last id; logging errors are swallowed so the send can continue.
     */
    private fun trackSend() {
        try {
            MotorLogManager.track(if (isFromVideo) "A_60165001351" else if ("moment_detail" == type) "A_DT0042001346" else "A_YJ0142001321", Pair.create("id", relatedId), Pair.create("value", (giftCount * 10).toString()), Pair.create("gifttype", "能量"))
        } catch (ignored: Exception) {
        }
    }

    private fun isLastPosition() = position + 1 >= giftDrawables.size

    @Deprecated("不再需要动画")
    private fun animateGift() {
    }


}
