package com.ralrarix.motorfans.modules.mall.detail.jd

/**
 * Callback of the subsidy dialog: joins the selected SKU property names and buys now.
 */
internal class MallJDGoodDetailPresenterSubsidyDialog constructor(private val presenter: MallJDGoodDetailPresenter) : ()-> Unit {
    override fun invoke() {

        // Joins the selected property names with "/", e.g. "Red/XL"; a null skuPresenter or list
        // leaves it empty.
        val sb = StringBuilder()
        presenter.skuPresenter?.selectSkuPropList?.forEach {

            if (sb.isEmpty()) {
                sb.append(it.propInfoValue.name)
            } else {
                sb.append("/").append(it.propInfoValue.name)
            }
        }

        presenter.buyNow(false)


    }
}
