/*
 * Builds the list row for a second-hand agency. On every bind, the holder hands the
 * SecondHandAgencyVO2 to the binding as vo and rebuilds the flexbox, adding one label per brand.
 * The holder and the callback are set on the binding once, when the holder is created.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandAgencyBinding
import com.ralrarix.motorfans.search.SearchUtil

import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandAgencyVHCreator(private val itemInteract: SecondHandAgencyItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandAgencyVO2, AppVhSecondHandAgencyBinding> {
        // The layout is inflated without attaching it, because the RecyclerView adds the item view
        // itself.
        val binding = DataBindingUtil.inflate<AppVhSecondHandAgencyBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_second_hand_agency,
            parent, false)

        val holder = object : DataBindingViewHolder<SecondHandAgencyVO2, AppVhSecondHandAgencyBinding>(binding) {

            var mData: SecondHandAgencyVO2? = null

            override fun setData(data: SecondHandAgencyVO2?) {
                super.setData(data)
                this.mData = data

                binding.vo = data
                // Holders are reused, so labels left from the previously bound agency must be
                // removed before new ones are added.
                binding.flexboxLayout.removeAllViews()

                // This is null when no data is bound or the brand list is empty; in both cases the
                // flexbox stays empty.
                val agency = mData?.agencyInfo()?.takeIf { !it.brandInfoList.isEmpty() }
                if (null != agency) {
                    val len = agency.brandInfoList.size
                    for (i in 0 until len) {
                        val info = agency.brandInfoList[i]
                        // Entries whose name is empty after CommonUtil.isNull are skipped, so
                        // three brands with one blank name give two labels.
                        if(!TextUtils.isEmpty(CommonUtil.isNull(info.brandName))){
                            // The label layout's root must be a TextView or the cast throws.
                            // Passing the flexbox supplies layout params, while false leaves the
                            // attaching to addView below.
                            val textView = LayoutInflater.from(context).inflate(R.layout.item_agency_label, binding.flexboxLayout, false) as TextView
                            val txtStr = CommonUtil.isNull(info.brandName)
                            try {
                                // If the conversion or the HTML parsing throws, the label shows
                                // the unconverted name instead.
                                textView.text = Html.fromHtml(SearchUtil.parasEmLable2FontLable(txtStr))
                            }catch (e : java.lang.Exception){
                                textView.text = txtStr
                            }
                            binding.flexboxLayout.addView(textView)
                        }

                    }
                }
            }
        }

        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
