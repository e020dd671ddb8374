/*
 * Builds the data-binding view holder for the 21-day sign-in card. On each bind, the item's status
 * picks the action button's text and style. The total and done counts go to the sign view, and the
 * refresh-rule text is shown only for a positive user id. The holder and the interact callback are
 * set as binding variables so the layout can route clicks through them.
 */
package com.ralrarix.motorfans.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhTask21SignBinding
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

class Task21SignVHCreator(private val itemInteract: Task21SignItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<Task21SignVO2, AppVhTask21SignBinding> {
        val binding: AppVhTask21SignBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.app_vh_task21_sign, parent, false)

        val holder = object : DataBindingViewHolder<Task21SignVO2, AppVhTask21SignBinding>(binding) {

            // Last item bound to this holder; it matches binding.vo.
            var mData: Task21SignVO2? = null

            fun setDoStyle() {
                binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.cffffff))
                binding.tvAction.setBackgroundResource(R.drawable.shape_btn_blue_gradient_radius_90)
            }

            fun setAcceptStyle() {
                binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.colorTextThird))
                binding.tvAction.setBackgroundResource(R.drawable.bg_ccc_reactangle_max)
            }

            // Status 3 gets the blue style and "立即领取", 4 gets the grey style and "已领奖", and any
            // other value gets the blue style and "前往". Both styles set text colour and background
            // every time, so a recycled holder never keeps the previous item's look. A null item
            // clears binding.vo but leaves the button, sign view and rule text unchanged.
            override fun setData(data: Task21SignVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data

                data?.apply {
                    when (getVoStatus()) {
                        3 -> {
                            setDoStyle()
                            binding.tvAction.text = "立即领取"
                        }
                        4 -> {
                            setAcceptStyle()
                            binding.tvAction.text = "已领奖"
                        }
                        else -> {
                            setDoStyle()
                            binding.tvAction.text = "前往"
                        }
                    }
                    // With Impl the total is always 21, so after seven sign-ins this becomes
                    // setValue(21, 7).
                    binding.signView.setValue(getSignTotalCount(), getVoSignCount())
                    // A uid of 0 or below hides the rule line.
                    binding.tvRefreshRule.visibility = if (IUserInfoHolder.userInfo.uid > 0) View.VISIBLE else View.GONE
                }
            }

        }

        // Set after the holder exists, so the layout gets the same instance whose setData runs.
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
