/*
 * Builds recommended-circles cells, and every cell shares one FeedRcItemInteract. The "more"
 * button calls onMoreClicked, a page's "change" calls changeDataInModule with that page and the
 * row, and a circle chip calls navigate2CircleDetail. A cell listens to its row when the row is a
 * BaseObservable, such as FeedRcVO2.Impl, whose setContents and replacePage call notifyChange, and
 * on each change it redraws every page.
 */
package com.ralrarix.motorfans.modules.global.widget.rc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The recommended-circles row in a feed: "more" on top, then each page with its title, "change"
 * and its circles. It follows the row's changes (new contents, a changed page).
 */
class FeedRcVHCreator2(private val itemInteract: FeedRcItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<FeedRcVO2> {
        return RcVH(LayoutInflater.from(parent.context).inflate(R.layout.app_vh_feed_rc2, parent, false))
    }

    private inner class RcVH(view: View) : AbsViewHolder2<FeedRcVO2>(view) {
        private val pagesView: LinearLayout = view.findViewById(R.id.feed_rc_pages)
        private var mData: FeedRcVO2? = null
        /**
         * Kept as one object so that setData can remove exactly the callback it added.
         */
        private val changed = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mData?.let { show(it) }
            }
        }

        init {
            // Set once when the cell is made, apart from whatever row is bound.
            view.findViewById<View>(R.id.feed_rc_more).setOnClickListener { itemInteract?.onMoreClicked() }
        }

        override fun bindViews() {
        }

        override fun setData(data: FeedRcVO2?) {
            (mData as? BaseObservable)?.removeOnPropertyChangedCallback(changed)
            mData = data
            (data as? BaseObservable)?.addOnPropertyChangedCallback(changed)
            pagesView.removeAllViews()
            if (data != null) show(data)
        }

        private fun show(data: FeedRcVO2) {
            // Drops the old page views so a redraw does not add a second copy of the pages.
            pagesView.removeAllViews()
            val inflater = LayoutInflater.from(pagesView.context)
            for (page in data.getPages()) {
                val pageView = inflater.inflate(R.layout.app_vh_feed_rc2_page, pagesView, false)
                pageView.findViewById<TextView>(R.id.feed_rc_page_title).text = page.getTitle()
                pageView.findViewById<View>(R.id.feed_rc_page_change).setOnClickListener {
                    // The row goes along with the page. FeedRcVO2.Impl.replacePage matches the old
                    // page by identity, so only this exact object from getPages can be replaced.
                    itemInteract?.changeDataInModule(page, data)
                }
                val items = pageView.findViewById<LinearLayout>(R.id.feed_rc_page_items)
                for (item in page.getItems()) {
                    // The chip layout's root must be a TextView, or this cast throws.
                    val chip = inflater.inflate(R.layout.app_vh_feed_moment_label_item, items, false) as TextView
                    chip.text = item.getName()
                    chip.setOnClickListener { itemInteract?.navigate2CircleDetail(item) }
                    items.addView(chip)
                }
                pagesView.addView(pageView)
            }
        }
    }
}
