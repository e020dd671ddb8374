/*
 * Shows a drop-down list of sort orders in a RecyclerView, keeps one of them marked as chosen and
 * reports a tap through mCallBack before closing. initView builds the data set and adapter and
 * wires the click handler, then initData fills the set from sortItems(). initData therefore needs
 * initView to have run first, because dataSet is lateinit. The chosen order is held in selectSort,
 * whose fields are overwritten rather than replaced. showAsDropDown brings the list's marks in
 * line with a given sortBy before showing.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenderen.android.framework.BasePopupWindow
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemItemInteract
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemVHCreator
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemVO2
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet

/**
 * Drop-down popup for choosing the sort order.
 */
open class SaleMainSortPopup constructor(
    context: Context?,
    contentView: View? = null,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : BasePopupWindow(context, contentView, width, height),
    LifecycleObserver {
  protected lateinit  var  dataSet: PandoraRealRvDataSet<SaleMainSortItemVO2.Impl>
  protected var  adapter: RvAdapter2<PandoraRealRvDataSet<SaleMainSortItemVO2.Impl>>? = null
  /**
   * Every tap passes the same selectSort object, so a listener that keeps it sees later changes.
   * setMCallBack is given another JVM name because this property's own setter already has that
   * name and signature.
   */
  var mCallBack: ((item: SaleMainSortItemVO2.Impl) -> Unit)? = null

  /** The chosen order's listener (called before the pop-up closes). */
  @JvmName("setCallBack")
  fun setMCallBack(callBack: (item: SaleMainSortItemVO2.Impl) -> Unit) {
    mCallBack = callBack
  }

  /**
   * Starts with the same values as the first list entry but is a separate object, so marking list
   * items never changes it.
   */
  private var selectSort = SaleMainSortItemVO2.Impl("智能排序", true, "9")

  fun getSelectSort(): SaleMainSortItemVO2.Impl {
    return selectSort
  }

  /**
   * Replaces the object, so a reference taken earlier from getSelectSort no longer receives
   * updates.
   */
  public fun setSelectSort(selectSort: SaleMainSortItemVO2.Impl) {
    this.selectSort = selectSort
  }

  override fun initListener() {

  }

  override fun setContentViewId(): Int  = R.layout.app_view_motor_filter_popup

  /** The sort orders offered (a subclass gives its own list). */
  protected open fun sortItems(): ArrayList<SaleMainSortItemVO2.Impl> = sortItems

  override fun initData() {
    dataSet.setData(sortItems())
    dataSet.notifyChanged()
  }

  override fun initView() {
    val rv = contentView.findViewById<RecyclerView>(R.id.motor_filter_popup_rv)
    dataSet = PandoraRealRvDataSet(Pandora.real())
    adapter = RvAdapter2(dataSet)
    dataSet.registerDVRelation(
      SaleMainSortItemVO2.Impl::class.java,
      SaleMainSortItemVHCreator(object : SaleMainSortItemItemInteract {
        override fun onItemClick(vo: SaleMainSortItemVO2, adapterPosition: Int) {
          dataSet.startTransaction()
          // Items are matched by name, so every item sharing the tapped item's name gets marked.
          dataSet.realDataSet.forEach {
            it.select = it.name == vo.name
          }
          dataSet.endTransaction()
          adapter?.notifyDataSetChanged()
          // Values are copied into selectSort instead of storing vo, which keeps it apart from the
          // shared list items.
          selectSort.select = true
          selectSort.name =  vo.name
          selectSort.sortBy = vo.sortBy
          mCallBack?.invoke(selectSort)
          dismiss()
        }
      })
    )

    adapter?.let {
      Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, it)
      rv.layoutManager = LinearLayoutManager(context)
      rv.adapter = it
    }
  }


  fun showAsDropDown(anchor: View?,sortBy:String) {
    // The list is re-marked when the requested sort differs or when its marks (shared by every
    // popup) don't show sortBy. An unknown sortBy deselects every item and leaves selectSort
    // unchanged.
    if (selectSort.sortBy != sortBy || dataSet.realDataSet.any { it.select != (it.sortBy == sortBy) }){
      // With sortBy "3", the item whose sortBy is "3" becomes the only marked one, and its name
      // and sortBy are copied into selectSort.
      dataSet.startTransaction()
      dataSet.realDataSet.forEach {
        it.select = it.sortBy == sortBy
        if (it.sortBy == sortBy){
          selectSort.name = it.name
          selectSort.sortBy = it.sortBy
        }
      }
      dataSet.endTransaction()
      adapter?.notifyDataSetChanged()
    }
    super.showAsDropDown(anchor)
  }


  companion object {

     /**
      * Returns the shared list itself, so any change made through it reaches every popup.
      */
     val arrayList:ArrayList<SaleMainSortItemVO2.Impl> get() = sortItems

    private val sortItems = arrayListOf(
        SaleMainSortItemVO2.Impl("智能排序", true, "9"),
        SaleMainSortItemVO2.Impl("补贴最高", false, "2"),
        SaleMainSortItemVO2.Impl("销量最高", false, "3"),
        SaleMainSortItemVO2.Impl("价格从低到高", false, "5"),
        SaleMainSortItemVO2.Impl("价格从高到低", false, "4"))
  }
}
