/*
 * Builds the header row of an agency detail list. It inflates a data-bound layout and returns a
 * holder that fills the logo, name, address, distance, badges and two nested lists from an
 * AgencyDetailTopSectionVO2. The holder owns two data sets, and init binds each once to its own
 * RvAdapter2 and RecyclerView. Every setData rebuilds both lists from the agency. Many views
 * change visibility depending on whether the agency is an unpaid second-hand one. The binding also
 * receives the holder and the optional itemInteract for use by layout expressions.
 */
package com.ralrarix.motorfans.modules.agency.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhAgencyDetailTopSectionBinding
import ext.loadImg
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

class AgencyDetailTopSectionVHCreator(private val itemInteract: AgencyDetailTopSectionItemInteract?)
    : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<AgencyDetailTopSectionVO2, AppVhAgencyDetailTopSectionBinding> {
        val binding: AppVhAgencyDetailTopSectionBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.app_vh_agency_detail_top_section,
                    parent,
                    false)
        val vh = object : DataBindingViewHolder<AgencyDetailTopSectionVO2, AppVhAgencyDetailTopSectionBinding>(binding), IReactiveViewHolder<AgencyDetailTopSectionVO2> {
            var mData: AgencyDetailTopSectionVO2? = null

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            // Each holder gets its own pair of data sets, so rows never share nested list
            // contents.
            val brandDataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())
            val tagDataSet = PandoraRealRvDataSet<DataSet.Data<*, *>>(Pandora.real())

            init {
                brandDataSet.registerDVRelation(
                        AgencyDetailTopBrandVO2.Impl::class.java,
                        AgencyDetailTopBrandVHCreator(object : AgencyDetailTopBrandItemInteract {}))

                val adapter2 = RvAdapter2(brandDataSet)
                // Links the real data set to adapter2 before the adapter is attached to
                // vOnSaleBrandRV; the tag list below follows the same steps.
                Pandora.bind2RecyclerViewAdapter(brandDataSet.realDataSet, adapter2)

                binding.vOnSaleBrandRV.adapter = adapter2

                tagDataSet.registerDVRelation(
                        AgencyDetailTopTagVO2.Impl::class.java,
                        AgencyDetailTopTagVHCreator(object : AgencyDetailTopTagItemInteract {}))

                val adapter3 = RvAdapter2(tagDataSet)
                Pandora.bind2RecyclerViewAdapter(tagDataSet.realDataSet, adapter3)

                binding.vAgencyTagRV.adapter = adapter3
            }

            // Returns the current item as the reactive data; it is null until setData is first
            // called.
            override fun getReactiveDataIfExist(): ReactiveData<out AgencyDetailTopSectionVO2, out IViewHolder<AgencyDetailTopSectionVO2>>? {
                return mData
            }

            override fun setData(data: AgencyDetailTopSectionVO2?) {
                super.setData(data)
                mData = data

                // executePendingBindings applies the layout's bindings immediately rather than on
                // the next frame, before the manual view updates below.
                binding.vo = data
                binding.executePendingBindings()
                binding.vo?.let {
                    binding.vAgencyIV.loadImg(it.agency.logo, R.drawable.agency_moren)
                    binding.vAgencyImgCntTV.text = "${it.agency.imgNums}"
                    binding.vAgencyNameTV.text = it.agency.shopName
                    binding.vAgencyAddressTV.text = "${it.agency.completeAddress ?: ""}"
                    // Distance is printed as is with a km suffix; for example, 3.5 gives 3.5km.
                    binding.vAgencyDistanceTV.text = String.format("%s%s", it.agency.distance, "km")
                    binding.vHaloAuthorIV.visibility = if(it.agency.hasAppointType(Agency.TYPE_CERTIFIED)) View.VISIBLE else View.GONE
                    // INVISIBLE rather than GONE keeps the label's space in the layout when there
                    // is no type text or the agency is an unpaid second-hand one.
                    binding.vAgencyLevelTV.visibility = if (it.agency.agencyTypeInfo().isNullOrEmpty() || it.agency.isNotPayedAndSecondHandAgency()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    binding.vAgencyLevelTV.text = "${it.agency.agencyTypeInfo() ?: ""}"
                    binding.vOnSaleBrandLL.visibility = if(it.agency.brandInfoList?.isNotEmpty() == true) View.VISIBLE else View.GONE

                    // 品牌
                    brandDataSet.startTransaction()
                    // Clearing before adding, inside one transaction, means that rebinding a
                    // recycled holder replaces the previous agency's brands instead of appending
                    // to them.
                    brandDataSet.clearAllData()
                    it.agency.brandInfoList.forEach {brandInfo->
                        brandDataSet.add(AgencyDetailTopBrandVO2.Impl(brandInfo))
                    }
                    brandDataSet.endTransaction()

                    // 标签
                    tagDataSet.startTransaction()
                    tagDataSet.clearAllData()
                    // takeIf skips the loop for a null or empty tag list; the set was already
                    // cleared, so the list ends up empty.
                    it.agency.listTagInfo().takeIf { !it.isNullOrEmpty() }?.forEach {tag ->
                        tagDataSet.add(AgencyDetailTopTagVO2.Impl(tag))
                    }
                    tagDataSet.endTransaction()

                    // An unpaid second-hand agency gets the shadow and hint, loses both king rows
                    // and has its tag list made invisible; other agencies get the reverse.
                    binding.vNotPayShadowFL.visibility = if (it.agency.isNotPayedAndSecondHandAgency()) View.VISIBLE else View.GONE
                    binding.vNotPayHintTV.visibility = if (it.agency.isNotPayedAndSecondHandAgency()) View.VISIBLE else View.GONE
                    binding.vAgencyKingLL.visibility = if (it.agency.isNotPayedAndSecondHandAgency()) View.GONE else View.VISIBLE
                    binding.vAgencyKingLL2.visibility = if (it.agency.isNotPayedAndSecondHandAgency()) View.GONE else View.VISIBLE
                    binding.vAgencyTagRV.visibility = if (it.agency.isNotPayedAndSecondHandAgency()) View.INVISIBLE else View.VISIBLE
                    binding.vSecondHandIV.visibility = if (it.agency.isSecondHandMember()) View.VISIBLE else View.GONE
                }
            }

            override fun onPropertyChanged(sender: Observable?, data: AgencyDetailTopSectionVO2, propertyId: Int) {

            }
        }
        // itemInteract may be null; the holder and listener are stored in the binding once per
        // created holder, not on each setData.
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }
}
