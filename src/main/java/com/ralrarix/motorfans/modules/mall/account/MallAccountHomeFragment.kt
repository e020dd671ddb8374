/*
 * Shows the wallet home screen, with the usable and unsettled balances and a withdraw button. On
 * first visibility the presenter queries the account, and displayAccountInfo caches the returned
 * entity for the click and event handlers. A withdraw click is ignored at a zero balance.
 * Otherwise it sends the user to identity verification or to income-account setup, and opens the
 * withdraw screen only when neither is needed. EventBus subscribers continue that flow when those
 * screens report back, and they update the balance after a withdrawal; registration happens in
 * initView and removal in onDestroy.
 */
package com.ralrarix.motorfans.modules.mall.account

import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zenderen.android.ui.StateView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity
import com.ralrarix.motorfans.event.IdCardVerifyEvent
import com.ralrarix.motorfans.event.mall.MallAccountTakeSuccessEvent
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.iv.IdentityVerificationActivity
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.mall.column.Contract
import com.ralrarix.motorfans.modules.mall.main.BaseMallFragment
import com.ralrarix.motorfans.modules.usedmotor.income.SetIncomeAccountActivity
import com.ralrarix.motorfans.modules.usedmotor.income.event.SetIncomeAccountEvent
import com.ralrarix.motorfans.view.bar.BarStyle4

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(autoReport = true, pagerPoint = "P_SC0452",
    whenFragment = TrackedPager.FragmentStrategy.REPLACE_ACTIVITY)
class MallAccountHomeFragment : BaseMallFragment(), AccountHomePresenterContract.View {

    /**
     * Null when the host activity does not implement Contract.Parent.
     */
    private var parentContract: Contract.Parent? = null
    private var presenter: MallAccountHomePresenter? = null
    /**
     * Null until the first displayAccountInfo call; until then the withdraw click and the event
     * handlers do nothing.
     */
    private var accountInfo: MallAccountInfoEntity? = null

    companion object {
        fun newInstance(): MallAccountHomeFragment = MallAccountHomeFragment()
    }

    override fun setContentViewId(): Int = R.layout.fragment_mall_account

    override fun displayAccountInfo(info: MallAccountInfoEntity) {
        accountInfo = info
        // The usable amount is shown with a "¥ " prefix; the unsettled line is set only while a
        // context is attached.
        requireView().findViewById<TextView>(R.id.vUsableAmountTV).text = "¥ ".plus(info.strUsableAmount())
        context?.resources?.getString(R.string.format_mall_un_settlement_amount)?.let {
            requireView().findViewById<TextView>(R.id.vUnSettlementAmountTV)
                    .text = String.format(it, info.strUnSettlementAmount())
        }

        // An exact comparison: a balance of 0.01 leaves the button at full opacity.
        if (info.doubleUsableAmount() == 0.0) {
            requireView().findViewById<TextView>(R.id.vTakeBtn).alpha = 0.4f
        }
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.vTakeBtn).setOnClickListener {
            accountInfo?.let { info ->
                MotorLogManager.track("A_SC0452002573",
                        Pair.create("balance", info.usableAmount))
                // The click is tracked with the balance before this check, so a click at zero is
                // still logged.
                if (info.doubleUsableAmount() == 0.0) return@let
                val userInfo = IUserInfoHolder.userInfo
                // Branch order matters: a nameCategory of "2" or "3" goes to identity verification
                // even when an Alipay account is set.
                when {
                    "2" == userInfo.nameCategory || "3" == userInfo.nameCategory -> {
                        MotorLogManager.track("A_SC0452002588")
                        context?.let { IdentityVerificationActivity.launch(it) }
                    }

                    // The setup screen is opened with request value 0, which updateAliAccount
                    // matches to resume the withdrawal.
                    userInfo.alipayAccount.isNullOrEmpty() -> {
                        MotorLogManager.track("A_SC0452002589")
                        SetIncomeAccountActivity.newInstanceForResult(context, 0)
                    }

                    else -> {
                        // Reached only when neither verification nor account setup is needed.
                        MallAccountTakeActivity.actionStart(context, info)
                    }
                }
            }
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        presenter = MallAccountHomePresenter(this)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentContract = context as? Contract.Parent
    }

    override fun initView() {
        super.initView()
        // Registration is paired with the unregister in onDestroy, not with onDestroyView.
        EventBus.getDefault().register(this)
        initPresenter()
        // The state view is bound to the info content frame, not to the whole layout.
        stateView = StateView.bind(requireView().findViewById<FrameLayout>(R.id.vInfoContentFL))
        //titleView

        val vMallAccountTitleBar = R.id.vMallAccountTitleBar
        requireView().findViewById<BarStyle4>(vMallAccountTitleBar).displayLeft(R.drawable.ic_back, View.OnClickListener { activity?.finish() })
        requireView().findViewById<BarStyle4>(vMallAccountTitleBar).setTitle("我的钱包")
        requireView().findViewById<BarStyle4>(vMallAccountTitleBar).displayRight("明细", View.OnClickListener {
            MotorLogManager.track("A_SC0452002574")
            MallAccountListActivity.actionStart(context)
        })
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The account is queried here, at first visibility, not in initView.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        presenter?.queryAccountInfo()
    }

    //刷新余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAccount(event: MallAccountTakeSuccessEvent) {
        // Subtracts from the cached entity for an immediate display. With usable 100.0 and take
        // 30.5, it shows 69.5, then reloads the account so the cached entity is replaced.
        val takeValue = event.takeValue
        accountInfo?.run {
            val usableAmount = this@run.doubleUsableAmount() - takeValue
            requireView().findViewById<TextView>(R.id.vUsableAmountTV).text = "¥ ".plus(Utility.formatDouble(usableAmount, 2))
        }
        presenter?.queryAccountInfo()
    }

    //刷新阿里账户
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAliAccount(event: SetIncomeAccountEvent) {
        // Only type 0, the value this fragment passes when it opens the setup screen, continues to
        // the withdraw screen; other types are ignored.
        if (event.type == 0) {
            accountInfo?.let { MallAccountTakeActivity.actionStart(context, it) }
        }
    }

    //实名认证事件 检查阿里账户
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyIdentifyInfo(event: IdCardVerifyEvent) {
        // After verification, this repeats the click's account check without the nameCategory
        // step: no account leads to setup, otherwise to the withdraw screen.
        val userInfo = IUserInfoHolder.userInfo
        if (userInfo.alipayAccount.isNullOrEmpty()) {
            MotorLogManager.track("A_SC0452002589")
            SetIncomeAccountActivity.newInstanceForResult(context, 0)
            return
        }
        accountInfo?.let { MallAccountTakeActivity.actionStart(context, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
