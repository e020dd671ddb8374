/*
 * Creates recycler view holders that show a sale item's HTML content in a WebView and then pin the
 * row's height to fit the loaded page. createViewHolder inflates the data-bound layout and puts
 * the holder and the interaction callback into the binding. On each setData the holder rebinds the
 * item, restores the heights it recorded when it was built, loads the content and passes the
 * WebView to the interaction callback. When a finished page reports full progress, a posted task
 * copies the measured heights into the layout params, at most once per bound item. A flag shared
 * between the holder and its WebViewClient tracks whether that has happened.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.zenderen.android.log.L
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSaleDetailWebBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * 车辆详情 - Web
 */
class SaleDetailWebVHCreator(private val itemInteract: SaleDetailWebInteract): ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SaleDetailWebVO2, AppVhSaleDetailWebBinding> {
        // attachToParent is false because the recycler attaches the item view itself.
        return DataBindingUtil.inflate<AppVhSaleDetailWebBinding>(LayoutInflater.from(parent.context),
        R.layout.app_vh_sale_detail_web, parent, false).let { binding ->
            vo(binding, binding).also {
                binding.vh=it
                binding.itemInteract=itemInteract
            }
        }
    }

    /**
     * The same binding comes in twice: typed, for view access, and as the base ViewDataBinding the
     * superclass needs.
     */
    private inner class vo(private val binding: AppVhSaleDetailWebBinding,
                           viewDataBinding: ViewDataBinding) : DataBindingViewHolder<SaleDetailWebVO2, AppVhSaleDetailWebBinding>(viewDataBinding), IReactiveViewHolder<SaleDetailWebVO2> {

        var mData: SaleDetailWebVO2?=null

        private val heightClient = modifyHeight()
        /**
         * Both heights are read from the inflated layout params before any resize, so they hold
         * the layout's declared values. setData uses them to undo heights pinned for an earlier
         * item.
         */
        private val webOriginalHeight = binding.webview.layoutParams.height
        private val itemOriginalHeight = itemView.layoutParams.height

        init {
            // The client is set once per holder; its height-sync flag and the pinned heights are
            // reset on each bind.
            binding.webview.webViewClient = heightClient
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out SaleDetailWebVO2, out IViewHolder<SaleDetailWebVO2>>? {
            return mData
        }

        /**
         * Holders are recycled, so each bind must clear the previous item's size state before
         * loading new content.
         */
        override fun setData(data: SaleDetailWebVO2?) {
            super.setData(data)
            mData=data
            binding.vo=data
            // Applies the new vo to the views right away, before the heights are reset and the
            // page load starts.
            binding.executePendingBindings()
            heightClient.modifyHeight=false
            // The params are assigned back so the view requests a new layout with the restored
            // height.
            binding.webview.layoutParams=binding.webview.layoutParams.apply { height=webOriginalHeight }
            itemView.layoutParams=itemView.layoutParams.apply { height=itemOriginalHeight }
            binding.webview.bindHtmlData(data?.content)
            itemInteract.disposeWebView(binding.webview)
        }

        override fun onPropertyChanged(sender: Observable?, data: SaleDetailWebVO2, propertyId: Int) {

        }

        private inner class modifyHeight: WebViewClient() {

            var  modifyHeight=false

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.apply {
                    L.d("miloDev","onPageFinished:"+progress)
                    // The height sync runs only when progress is 100, not for partial or
                    // intermediate finishes.
                    if(progress>99){
                       L.d("miloDev","onPageFinished:")
                       // Posting defers the measurement to after the current layout pass, so
                       // measuredHeight reflects the rendered page. The same WebView is passed as
                       // both webView and container.
                       post(LayoutHeightSync(this,this@modifyHeight,this))
                    }
                }
            }

            private inner class LayoutHeightSync(private val webView: WebView,
                                                 private val owner:modifyHeight,
                                                 private val container: WebView):Runnable{
                override fun run() {
                    // The resize applies at most once per bound item. A zero measured height leaves
                    // the flag false, so a later finished load can retry.
                    if(!owner.modifyHeight){
                        // This cast requires the WebView's parent to be a LinearLayout; any other
                        // parent throws ClassCastException.
                        val params=webView.layoutParams as LinearLayout.LayoutParams
                        val measuredHeight=container.measuredHeight
                        val itemHeight=itemView.measuredHeight
                        val itemparams=itemView.layoutParams as ViewGroup.LayoutParams

                        L.d("miloDev","itemHeight:$itemHeight"+",measuredHeight:$measuredHeight")
                        if(measuredHeight>0){
                            params.height=measuredHeight
                            // The item is fixed at whatever height it measured at this moment, so
                            // later content changes no longer resize it until the next bind.
                            itemparams.height=itemHeight
                            container.layoutParams=params
                            itemView.layoutParams=itemparams
                            owner.modifyHeight=true
                        }
                    }
                }
            }
        }
    }
}
