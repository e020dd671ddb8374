/*
 * Draws the recommended-circles row through data binding. setData subscribes to the row's property
 * changes when the row is a BaseObservable, and each bind or change rebuilds the page views from
 * getPages. A "change" tap passes the page and the whole row, and a circle tap passes the circle,
 * to the binding's itemInteract, which is looked up at tap time.
 */
package com.ralrarix.motorfans.modules.global.widget.rc

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhFeedRcBinding

/**
 * The recommended-circles row of FeedRcVHCreator: each page with its title, "change" and its
 * circles, the taps going to the binding's item interact. It follows the row's changes.
 */
class FeedRcVH2(binding: AppVhFeedRcBinding) : DataBindingViewHolder<FeedRcVO2, AppVhFeedRcBinding>(binding) {
    /**
     * One callback object, so the exact instance that was added can be removed when the holder is
     * rebound.
     */
    private var mData: FeedRcVO2? = null
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            mData?.let { show(it) }
        }
    }

    /**
     * Detaching from the previous row first stops that row from keeping this holder and redrawing
     * it on the row's own later changes.
     */
    override fun setData(data: FeedRcVO2?) {
        (mData as? BaseObservable)?.removeOnPropertyChangedCallback(changed)
        mData = data
        (data as? BaseObservable)?.addOnPropertyChangedCallback(changed)
        binding.vhFeedRcPages.removeAllViews()
        if (data != null) show(data)
    }

    private fun show(data: FeedRcVO2) {
        val pagesView = binding.vhFeedRcPages
        // Every page view is dropped and inflated again, so a change to one page redraws all of
        // them.
        pagesView.removeAllViews()
        val inflater = LayoutInflater.from(pagesView.context)
        for (page in data.getPages()) {
            val pageView = inflater.inflate(R.layout.app_vh_feed_rc2_page, pagesView, false)
            pageView.findViewById<TextView>(R.id.feed_rc_page_title).text = page.getTitle()
            pageView.findViewById<View>(R.id.feed_rc_page_change).setOnClickListener {
                binding.itemInteract?.changeDataInModule(page, data)
            }
            val items = pageView.findViewById<android.widget.LinearLayout>(R.id.feed_rc_page_items)
            for (item in page.getItems()) {
                // Each circle is a label chip. The chip layout's root must be a TextView, or the
                // cast throws.
                val chip = inflater.inflate(R.layout.app_vh_feed_moment_label_item, items, false) as TextView
                chip.text = item.getName()
                chip.setOnClickListener { binding.itemInteract?.navigate2CircleDetail(item) }
                items.addView(chip)
            }
            pagesView.addView(pageView)
        }
    }
}
