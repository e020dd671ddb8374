package com.fenrovio.libdataanalysis.ctr

/**
 * Fills in the statistics of one kind of list item (registered per item class with
 * CtrRecyclerPresenter.appendCtrDataHandler); it runs after the item's own CtrConvert, if any.
 */
abstract class CtrDataHandler<T> {
    abstract fun handle(ctrBuilder: CtrBuilder, data: T?)
}
