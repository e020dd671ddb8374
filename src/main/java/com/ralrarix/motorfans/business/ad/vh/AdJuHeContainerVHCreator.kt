/*
 * Shows one ad view in a list cell, with a reward tip and a close button that both lead to a
 * rewarded-video prompt. createViewHolder inflates the layout and hands the holder and
 * itemInteract to the binding. setData moves the data's ad view into the container and wires both
 * buttons to showInspireDialog. That method prepares the ad first, then shows a confirm dialog,
 * and confirming plays the ad through the reward manager. A verified reward stores the current
 * time under "sk_ad_tt". Hiding the close button goes through the data's property change (id 0)
 * back to onPropertyChanged.
 */
package com.ralrarix.motorfans.business.ad.vh

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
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
import com.ralrarix.motorfans.databinding.AppVhAdJuHeContainerBinding
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.base.SkipFinishToast
import com.ralrarix.motorfans.modules.global.IConfigsHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager
import org.json.JSONObject
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * itemInteract may be null and is passed unchanged to every binding this creator inflates.
 */
class AdJuHeContainerVHCreator(private val itemInteract: AdJuHeContainerItemInteract?)
    : ViewHolderCreator() {

    /**
     * attachToRoot is false because the list adds the item view itself; vh is set before returning
     * so layout expressions can reach the holder.
     */
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<AdJuHeContainerVO2,AppVhAdJuHeContainerBinding> {
        val binding: AppVhAdJuHeContainerBinding = DataBindingUtil.inflate(LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_ad_ju_he_container, parent, false)
        return AdJuHeContainerViewHolder(binding, binding).apply {
            binding.vh = this
            binding.itemInteract = itemInteract
        }
    }


    /**
     * The same binding is given twice: once kept as a property, once as the item root for the
     * superclass.
     */
    class AdJuHeContainerViewHolder(val binding: AppVhAdJuHeContainerBinding, itemRoot: AppVhAdJuHeContainerBinding)
        : DataBindingViewHolder<AdJuHeContainerVO2,AppVhAdJuHeContainerBinding>(itemRoot), IReactiveViewHolder<AdJuHeContainerVO2> {
        private var vo: AdJuHeContainerVO2? = null
        var mData: AdJuHeContainerVO2?
            get() = vo
            set(value) { vo = value }
        /**
         * The manager is looked up from the holder's context on first use and kept for the
         * holder's life; a null result is kept too.
         */
        private val feedRewardManagerLazy: Lazy<FeedRewardManager?> = lazy { FeedRewardCache.getManager(context) }

        override fun setData(data: AdJuHeContainerVO2?) {
            super.setData(data)
            // The container and listeners are rebuilt only when the data differs (by equals);
            // rebinding the same object skips to the binding refresh below.
            if (this.vo != data) {
                this.vo = data
                if (data != null) {
                    // Views are removed only when the container has children.
                    binding.container.let {
                        if (it.childCount > 0) it else null
                    }?.run {
                        removeAllViews()
                    }
                    // A view can have only one parent and addView throws if it already has one, so
                    // the ad view is first taken out of any earlier parent, such as another
                    // holder's container; a null parent is not a ViewGroup and is skipped.
                    data.adView?.view?.parent.run {
                        if (this is ViewGroup) {
                            removeView(data.adView?.view);
                        }
                    }
                    // With no ad view the container stays empty.
                    data.adView?.view?.let { binding.container.addView(it) }

                    binding.tvRewardTip.text = IConfigsHolder.sConfigs.conf.adFreeInspireAlert

                    binding.tvRewardTip.setOnClickListener(object : OnSingleClickListener() {
                        override fun onClicked(v: View?) {
                            showInspireDialog("今日免广告")
                        }
                    })

                    // Setting showClose to false notifies property 0, which hides ivClose through
                    // onPropertyChanged if this holder is bound as the data's reactive holder.
                    binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
                        override fun onClicked(v: View?) {
                            data.showClose = false
                            showInspireDialog("不喜欢")
                        }
                    })
                }
            }
            // These run on every call, even for unchanged data; executePendingBindings applies the
            // values now rather than on the next frame.
            binding.vh = this
            binding.vo = data
            binding.executePendingBindings()
        }

        /**
         * Only id 0, the one Impl sends from its showClose setter, is handled; other ids are
         * ignored.
         */
        override fun onPropertyChanged(sender: Observable?, data: AdJuHeContainerVO2, propertyId: Int) {
            if (propertyId == 0) {
                binding.ivClose.visibility = if (data.showClose) View.VISIBLE else View.GONE
            }
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        /**
         * Returns the current data as reactive data, or null before any data is set.
         */
        override fun getReactiveDataIfExist(): ReactiveData<out AdJuHeContainerVO2, out IViewHolder<AdJuHeContainerVO2>>? {
            return vo
        }

        /**
         * Ad preparation starts when the prompt opens, before the user chooses; pageFrom is logged
         * as from_locat only if the user confirms.
         */
        fun showInspireDialog(pageFrom: String) {
            trackAndPrepareAd()
            // The cancel listener has an empty body.
            var dialogCancelListener = View.OnClickListener {
            }
            var confirmListener = View.OnClickListener {
                MotorLogManager.track("A_10029002735", Pair.create("from_locat", pageFrom))
                // With no reward manager, confirming only logs the event.
                getRewardManager()?.apply {
                    showAd(IConfigsHolder.sConfigs.conf.androidAdFreeSlotID,
                            object : SyncShowAdCallback {
                                // A new callback object is made on each confirm, so this flag
                                // starts false for every ad shown.
                                private var rewardVerify = false
                                private var dialog: LoadingProgressDialog? = null

                                // The loading dialog is created once per callback and reused if
                                // adLoading fires again.
                                override fun adLoading() {
                                    if (dialog == null) {
                                        dialog = LoadingProgressDialog(context, "正在加载视频广告", false)
                                    }
                                    dialog?.show()
                                }

                                // An error closes the loading dialog and shows the message as a
                                // toast.
                                override fun onAdError(msg: String) {
                                    dialog?.dismiss()
                                    CenterToast.showToast(msg)
                                }

                                override fun onAdShow() {
                                    dialog?.dismiss()
                                    MotorLogManager.track("A_10029001582",
                                            Pair.create("ext_advert_id", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                                            Pair.create("type", "激励视频_免广告(5s可关闭)")
                                    )
                                }

                                // The success toast appears only if a reward was verified before
                                // the ad closed.
                                override fun onAdClose() {

                                    if (rewardVerify) {
                                        SkipFinishToast.toast("已开启今日免广告功能")
                                    }
                                }

                                // The parameter shadows the field, so this.rewardVerify is needed
                                // to set the field; the stored value is the time in milliseconds.
                                override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                                    if (rewardVerify) {
                                        this.rewardVerify = true
                                        // 写入广告免广告缓存时间
                                        SharePrefrenceUtil.getInstance().keep("sk_ad_tt", System.currentTimeMillis())
                                    }
                                }

                                override fun onVideoComplete() {

                                }

                                override fun onVideoError() {

                                }

                                override fun onAdVideoBarClick() {
                                    MotorLogManager.track("A_10029001583",
                                            Pair.create("ext_advert_id", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                                            Pair.create("type", "激励视频_免广告(5s可关闭)")
                                    )
                                }

                                // A skip logs only the slot id, with no type.
                                override fun onSkippedVideo() {
                                    MotorLogManager.track("A_10029002706",
                                            Pair.create("ext_advert_id", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID))

                                }

                            })
                }

            }

            // The prompt text comes from config and the buttons use the two listeners above; it
            // can be dismissed with back.
            CommonDialog(context, null, 
                    IConfigsHolder.sConfigs.conf.cancelInspireAlert,
                    "取消", "去观看", dialogCancelListener, confirmListener).apply {
                setCancelable(true)
                showDialog()
            }
        }

        /**
         * Logs the request, then asks the reward manager to prepare the slot; does nothing more if
         * there is no manager.
         */
        private fun trackAndPrepareAd() {
            MotorLogManager.track("S_00000000000123",
                    Pair.create("ext_advert_id", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                    Pair.create("type", "激励视频_免广告(5s可关闭)")
            )
            getRewardManager()?.apply {
                // Extra JSON sent with the request: reward video type, app version name and the
                // same slot id.
                val json = JSONObject()
                json.put("rewardVideoType", -1)
                json.put("version", Utility.getVersionName())
                json.put("adCode", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID)
                prepareAd(
                        AdParam(
                                IConfigsHolder.sConfigs.conf.androidAdFreeSlotID,
                                "skip",
                                1,
                                IUserInfoHolder.userInfo.uid.toString(),
                                json),
                        object : SyncRewardAdPrepareCallback {
                            override fun onRewardVideoCached() {
                                MotorLogManager.track("S_00000000000138",
                                        Pair.create("ext_advert_id", IConfigsHolder.sConfigs.conf.androidAdFreeSlotID),
                                        Pair.create("type", "激励视频_免广告(5s可关闭)")
                                )
                            }

                            // Download errors are ignored.
                            override fun downloadError(code: Int, msg: String?) {
                            }

                        })
            }
        }

        private fun getRewardManager(): FeedRewardManager? {
            return feedRewardManagerLazy.value
        }
    }
}
