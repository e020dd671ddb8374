/*
 * Shows a bottom sheet dialog that lists service entries, each wrapped in a view object and shown
 * in a recycler view. onCreate inflates the layout, clears the sheet container's background, fills
 * the data set from dataList and binds it to the adapter. On its first call, show then fixes both
 * the sheet height and the peek height to two thirds of the screen height. peekHeight also acts as
 * the guard: a nonzero value skips the sizing, so setting it before show keeps the default sheet
 * height.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenderen.android.util.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.databinding.DialogMallPromiseBinding
import com.ralrarix.motorfans.modules.mall.detail.bean.MallServiceEntity
import com.ralrarix.motorfans.modules.mall.detail.vh.MallServiceItemVHCreator
import com.ralrarix.motorfans.modules.mall.detail.vh.MallServiceItemVO2

import kotlin.properties.Delegates

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Description: 服务保证
 */
class MallDetailPromiseBottomDialog(
        context: Context,
        var dataList: List<MallServiceEntity>) : BottomSheetDialog(context, 0) {

    private val dialogHeightDelegate = Delegates.notNull<Int>()
    private var dialogHeight: Int by dialogHeightDelegate

    var peekHeight = 0
    private val rvDataSet = PandoraRealRvDataSet<MallServiceItemVO2.Impl>(Pandora.real())
    private lateinit var dataBindingView: DialogMallPromiseBinding

    init {
        // Integer division runs first, so the remainder is dropped before doubling. For example, a
        // 2000 px screen gives 666 * 2 = 1332, not 1333.
        this.dialogHeight = ScreenUtil.getScreenHeight(context) / 3 * 2
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.dataBindingView = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.dialog_mall_promise, null, false)
        setContentView(this.dataBindingView.root)
        // The root's parent is the container that setContentView placed it in. Making that
        // container transparent lets the layout's own background show, and a failed cast is only
        // printed.
        try {
            val parent = this.dataBindingView.root.parent as ViewGroup
            parent.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onCreate(savedInstanceState)

        val vPromiseTV = this.findViewById<TextView?>(R.id.vPromiseTV)
        vPromiseTV?.setOnClickListener { this.dismiss() }


        // dataList is read only here, so items are built once per onCreate.
        this.dataList.forEach {
            rvDataSet.add(MallServiceItemVO2.Impl(it))
        }

        // Maps the view object class to its holder creator so the adapter can build rows for these
        // items.
        rvDataSet.registerDVRelation(MallServiceItemVO2.Impl::class.java, MallServiceItemVHCreator())

        val adapter = RvAdapter2(rvDataSet)
        Pandora.bind2RecyclerViewAdapter(rvDataSet.realDataSet, adapter)

        dataBindingView.vRecyclerView.layoutManager = LinearLayoutManager(this.getContext())
        dataBindingView.vRecyclerView.adapter = adapter


    }

    public override fun show() {
        super.show()
        // Any failure here, such as the non-null assertion on a missing sheet view, is swallowed,
        // and the sheet keeps its default size.
        try {
            // The block runs only while peekHeight is zero. Because peekHeight is then set to the
            // two-thirds height, later show calls skip the resizing.
            if (this.peekHeight == 0) {
                this.dataBindingView.vContainer.measure(0, 0)
                this.peekHeight = getDialogHeight4()
                // The height and the behavior's peek height both get the same value, so the
                // collapsed sheet already shows its whole height.
                val layout =this.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val params = layout.layoutParams as CoordinatorLayout.LayoutParams
                params.height = this.getDialogHeight4()
                layout.layoutParams = params
                val behavior = BottomSheetBehavior.from(layout!!)
                behavior.peekHeight = this.peekHeight
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Returns the height computed once in init.
     */
    private fun getDialogHeight4(): Int {
        return this.dialogHeight
    }
}
