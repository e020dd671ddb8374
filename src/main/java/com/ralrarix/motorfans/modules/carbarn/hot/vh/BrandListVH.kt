/*
 * View holder for one row of the brand ranking list. The nested Creator inflates app_vh_brand_list
 * and builds a holder that carries the caller's ItemInteract. bindViews looks up the row's child
 * views, and setData fills the logo, name, view count, grade and grade count from a
 * BrandRankingEntity. Clicks report the bound entity back through ItemInteract.
 */
package com.ralrarix.motorfans.modules.carbarn.hot.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.config.GlideUrlFactory
import com.ralrarix.motorfans.modules.carbarn.hot.entity.BrandRankingEntity
import com.ralrarix.motorfans.spdao.DayNightDao
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ViewHolderCreator

class BrandListVH(itemView: View?, val itemInteract: BrandListVH.ItemInteract) : AbsViewHolder2<BrandRankingEntity>(itemView) {
    /**
     * mData is assigned only in setData, so the click listener relies on setData having run before
     * the row can be tapped.
     */
    private lateinit var mData: BrandRankingEntity

    lateinit var tvNum: TextView
    lateinit var imgBrand: ImageView
    lateinit var tvBrand: TextView
    lateinit var tvScore: TextView
    lateinit var tvScoreNum: TextView
    lateinit var tvLastWeekViews: TextView


    init {
        // The listener is attached once, but it reads mData at click time, so a recycled holder
        // always reports its latest bound entity.
        itemView?.setOnClickListener { itemInteract.onItemClick(mData) }
    }

    /**
     * All lateinit views are assigned here, and setData reads them, so bindViews must run first.
     */
    override fun bindViews() {
        super.bindViews()
        tvNum = itemView.findViewById(R.id.tvNum)
        imgBrand = itemView.findViewById(R.id.imgBrand)
        tvBrand = itemView.findViewById(R.id.tvBrand)
        tvScore = itemView.findViewById(R.id.tvScore)
        tvScoreNum = itemView.findViewById(R.id.tvScoreNum)
        tvLastWeekViews = itemView.findViewById(R.id.tvLastWeekViews)
    }

    override fun setData(data: BrandRankingEntity) {
        mData = data

        // The logo is loaded as a webp URL, centre-cropped with rounded corners. Placeholder and
        // failure images come from DayNightDao, and the same failure image serves for both a null
        // source and a load error.
        ImageLoader.Factory.with(context)
            .custom(imgBrand)
            .load(GlideUrlFactory.webp(data.brandLogo))
            .apply(ImageLoader.newDefaultCenterCropRoundConner())
            .placeholder(DayNightDao.getPlaceHolderId())
            .fallback(DayNightDao.getLoadFailedLargeImageId())
            .error(DayNightDao.getLoadFailedLargeImageId())
            .into(imgBrand)
        tvBrand.text = data.brandName
        tvLastWeekViews.text = Transformation.getWanCount(data.browseCount)
        tvScore.text = data.grade.toString()
        // The grade count is formatted by getWanCount and followed by the 条口碑 label.
        tvScoreNum.text = Transformation.getWanCount(data.gradeCount) + "条口碑"
    }

    companion object {
        class Creator(val itemInteract: BrandListVH.ItemInteract) : ViewHolderCreator() {
            override fun createViewHolder(parent: ViewGroup?): IViewHolder<*> {
                val itemView = LayoutInflater.from(parent?.context).inflate(R.layout.app_vh_brand_list, parent, false)
                return BrandListVH(itemView, itemInteract)
            }
        }
    }

    interface ItemInteract{
        fun onItemClick(brandEntity:BrandRankingEntity)
    }

}
