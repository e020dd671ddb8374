/*
 * Shows a list of mall items as ViewPager pages. Each page inflates a card layout, fills its card
 * view with the item at that position with tips hidden, and sends a single click on the card to
 * the supplied function. Pages are added to and removed from the container directly, and each page
 * view is also its own key object.
 */
package com.ralrarix.motorfans.modules.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zenderen.android.util.OnSingleClickListener
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.entity.mall.MallItemEntity
import com.ralrarix.motorfans.modules.detail.view.EssayMallCardView

class EssayMallCardPageAdapter(
        private var dataList: List<MallItemEntity>,
        private val function: (MallItemEntity) -> Int) : PagerAdapter() {

    /**
     * This works because instantiateItem returns the inflated page view itself as the key.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        if (any is View) {
            container.removeView(any)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = LayoutInflater.from(container.context).inflate(R.layout.halo_detail_mall_card_page_view, container, false)
        var cardView = view.findViewById<EssayMallCardView>(R.id.card_view)
        cardView.setData(dataList[position], isShowTips = false)
        cardView.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View?) {
                // The Int returned by the function is ignored.
                function.invoke(dataList[position])
            }
        })
        container.addView(view)
        return view
    }

}
