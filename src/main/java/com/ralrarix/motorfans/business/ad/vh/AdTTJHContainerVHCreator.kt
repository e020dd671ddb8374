/*
 * Hosts a ready-made express ad view in a list row and offers the user a reward video that turns
 * ads off for the day. createViewHolder inflates the data-bound layout and binds the holder and
 * the creator's item interaction into it. setData moves the ad view from any previous parent into
 * this row's container and wires the tip text and the close button. Both of those open
 * showSkipDialog, which starts preparing the reward ad and then asks for confirmation. Confirming
 * asks the lazily fetched reward manager to play the ad, and a verified reward stores the current
 * time in shared preferences.
 */
package com.ralrarix.motorfans.business.ad.vh

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.zenderen.android.ui.dialog.LoadingProgressDialog
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.OnSingleClickListener
import com.fenrovio.libttad.reward.AdParam
import com.fenrovio.libttad.reward.FeedRewardCache
import com.fenrovio.libttad.reward.FeedRewardManager
import com.fenrovio.libttad.reward.SyncRewardAdPrepareCallback
import com.fenrovio.libttad.reward.SyncShowAdCallback
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.databinding.AppVhAdTTJHContainerBinding
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.base.SkipFinishToast
import com.ralrarix.motorfans.modules.global.IConfigsHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager
import org.json.JSONObject
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

/**
 * itemInteract may be null and is bound into every created binding as given; parentContext becomes
 * the outer tracking context of each holder.
 */
internal class AdTTJHContainerVHCreator(itemInteract: AdTTJHContainerItemInteract?,
                                        parentContext: BuryPointContextWrapper) :
    ViewHolderCreator() {


    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<AdTTJHContainerVO2, AppVhAdTTJHContainerBinding> {
        val binding = DataBindingUtil.inflate<AppVhAdTTJHContainerBinding>(LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_ad_t_t_j_h_container, parent, false)

        // binding.vh is set here and set again on every setData call.
        val vh= ViewHolder(binding)
        binding.vh=vh
        binding.itemInteract=itemInteract
        return vh
    }

    /**
     * These fields are set from the constructor arguments when the creator is built, so they are
     * ready before any createViewHolder call even though they are declared below it.
     */
    private val itemInteract: AdTTJHContainerItemInteract?=itemInteract
    private val parentContext: BuryPointContextWrapper=parentContext

    private inner class ViewHolder(binding: AppVhAdTTJHContainerBinding) :
        DataBindingViewHolder<AdTTJHContainerVO2, AppVhAdTTJHContainerBinding>(binding), IReactiveViewHolder<AdTTJHContainerVO2> {
        /**
         * Holds the last bound VO; setData compares against it to avoid rebuilding the row, and
         * getReactiveDataIfExist returns it.
         */
        var mData:AdTTJHContainerVO2?=null

        /**
         * Adds no key-value pairs of its own; init links it to parentContext through wrapBy and
         * gives it to the layout as bp.
         */
        val buryPointContext=object : BuryPointContextWrapper() {
            override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>> = Collections.emptyList();
        }

        init {
            buryPointContext.wrapBy(parentContext);
            binding.bp=buryPointContext;
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out AdTTJHContainerVO2, out IViewHolder<AdTTJHContainerVO2>>? {
            return mData;
        }

        override fun setData(data: AdTTJHContainerVO2?) {
            super.setData(data)
            // The container and listeners are rebuilt only for a VO that differs by equals, so
            // rebinding the same VO skips re-adding views but still refreshes the binding below.
            if (mData != data) {
                mData = data
                if (data != null) {
                    if (binding.container.childCount > 0) {
                        binding.container.removeAllViews()
                    }
                    // A View may have only one parent, and addView throws IllegalStateException if
                    // the express view is still attached elsewhere, for example to another
                    // recycled row that showed it before.
                    if(data.adView?.expressView?.parent is ViewGroup){
                        (data.adView?.expressView?.parent as ViewGroup).removeView(data.adView?.expressView)
                    }
                    // If adView or its expressView is null, the container stays empty.
                    data.adView?.expressView?.let { binding.container.addView(it) }
                    binding.tvRewardTip.text=IConfigsHolder.sConfigs.conf.adFreeInspireAlert

                    binding.tvRewardTip.setOnClickListener(object : OnSingleClickListener() {
                        override fun onClicked(v: View?) {
                            showSkipDialog("今日免广告")
                        }
                    })
                    // showClose is cleared on the VO before the dialog opens, whether or not the
                    // user then watches the ad.
                    binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
                        override fun onClicked(v: View?) {
                            data.showClose=false;
                            showSkipDialog("不喜欢")
                        }
                    })
                }
            }
            // These lines run on every call, including null data, so the layout always reflects
            // the latest VO.
            binding.vh=this
            binding.vo=data
            binding.executePendingBindings()
        }

        /**
         * Lazy, so the manager lookup runs on first use with the holder's context, once per
         * holder.
         */
        private val rewardManagerLazy = lazy {
            FeedRewardCache.getManager(context)
        }

        fun getRewardManager():FeedRewardManager?{
            return rewardManagerLazy.value
        }

        override fun onPropertyChanged(sender: Observable?, data: AdTTJHContainerVO2, propertyId: Int) {

        }

        /**
         * Preparation starts before the dialog appears, so the ad can load while the user decides;
         * fromLogcat is only used as a tracking value when the user confirms.
         */
        fun showSkipDialog(fromLogcat:String) {
            //去看广告
            prepareRewardAd()
            // The cancel-button listener is empty; only the confirm button starts the ad.
            CommonDialog(context, null, IConfigsHolder.sConfigs.conf
                    .cancelInspireAlert, "取消", "去观看", View.OnClickListener { }, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    MotorLogManager.track("A_10029002735",Pair.create("from_locat",fromLogcat))
                    // If no manager is returned, confirming records the tracking event and does
                    // nothing else.
                    val admobAdManager = getRewardManager()
                    if (null != admobAdManager) {
                        admobAdManager.showAd(IConfigsHolder.sConfigs.conf.androidAdFreeSlotID, object : SyncShowAdCallback {
                            // A new callback object is created on each confirmation, so the
                            // loading dialog and rewardVerified flag never carry over between
                            // attempts.
                            var loadingDialog: LoadingProgressDialog? = null
                            var rewardVerified = false
                            // The loading dialog is created once per callback and shown again on
                            // each repeated adLoading call.
                            override fun adLoading() {
                                if (null == loadingDialog) {
                                    loadingDialog = LoadingProgressDialog(context,
                                            "正在加载视频广告", false)
                                }
                                loadingDialog?.let {
                                    it.show()
                                }
                            }

                            override fun onAdShow() {
                                loadingDialog?.let {
                                    it.dismiss()
                                }
                                MotorLogManager.track("A_10029001582",
                                    Pair.create("ext_advert_id",IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                                    Pair.create("type","激励视频_免广告(5s可关闭)"))
                            }

                            override fun onAdVideoBarClick() {
                                MotorLogManager.track("A_10029001583",
                                    Pair.create("ext_advert_id",IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                                    Pair.create("type","激励视频_免广告(5s可关闭)"))
                            }

                            // Closes any loading dialog and shows the error text as a toast.
                            override fun onAdError(msg: String) {
                                loadingDialog?.let {
                                    it.dismiss()
                                }
                                CenterToast.showToast(msg)
                            }


                            // Only a positive verification counts; the time in milliseconds is
                            // stored under "sk_ad_tt", and the amount, name and error fields are
                            // ignored.
                            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {

                                if (rewardVerify) {
                                    rewardVerified = true
                                    SharePrefrenceUtil.getInstance().keep("sk_ad_tt",System.currentTimeMillis())
                                }
                            }

                            override fun onVideoComplete() {

                            }

                            // The success toast needs a reward verified earlier by this same
                            // callback; closing without a reward shows nothing.
                            override fun onAdClose() {
                                if (rewardVerified) {
                                    SkipFinishToast.toast("已开启今日免广告功能")

                                }
                            }

                            override fun onVideoError() {

                            }

                            override fun onSkippedVideo() {
                                MotorLogManager.track("A_10029002706",
                                    Pair.create("ext_advert_id",IConfigsHolder.sConfigs.conf.androidAdFreeSlotID))
                            }
                        })

                    }
                }
            }).apply {
                setCancelable(true)
                showDialog()
            }
        }
        private fun prepareRewardAd() {


            // Tracked on every preparation, that is, each time the skip dialog opens.
            MotorLogManager.track("S_00000000000123",
                    Pair.create("ext_advert_id",IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
            Pair.create("type","激励视频_免广告(5s可关闭)"))
            val admobAdManager = getRewardManager()
            if (null != admobAdManager) {
                // Extra data sent with the request: rewardVideoType -1, the app version name and
                // the ad-free slot ID.
                val extraInfo = JSONObject()
                extraInfo.put("rewardVideoType", -1)
                extraInfo.put("version", Utility.getVersionName())
                extraInfo.put("adCode", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID)
                // The request uses the ad-free slot ID, the label "skip", the value 1, the current
                // user's uid as a string and the extra JSON.
                admobAdManager.prepareAd(AdParam(IConfigsHolder.sConfigs.conf.androidAdFreeSlotID,
                            "skip", 1, IUserInfoHolder.userInfo.uid.toString(), extraInfo), object : SyncRewardAdPrepareCallback {
                        override fun onRewardVideoCached() {
                            MotorLogManager.track("S_00000000000138",
                                Pair.create("ext_advert_id",IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                                Pair.create("type","激励视频_免广告(5s可关闭)"))

                        }

                        // Download errors during preparation are ignored here.
                        override fun downloadError(errCode: Int, message: String?) {

                        }
                    })
            }

        }
    }

}
