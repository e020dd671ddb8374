/*
 * Shows the comparison screen as a data-binding fragment that hands its work to
 * MallGoodComparePresenter. newInstance puts the bean, serialized, into the fragment's arguments.
 * initView creates the presenter and gives it the recycler and the app bar. The presenter calls
 * back through MallGoodCompareView to bind header data, read the header height and set the bar's
 * alpha. In onDestroyView the presenter is shut down before the view goes away.
 */
package com.ralrarix.motorfans.modules.mall.compare

import android.os.Bundle

import com.zenderen.android.framework.DataBindingFragment
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.databinding.FragmentCompareGoodMallBinding

import osp.leobert.android.tracker.BuryPointContextWrapper

class MallGoodCompareFragment : DataBindingFragment<FragmentCompareGoodMallBinding>(),
    MallGoodCompareView {
    var presenter: MallGoodComparePresenter? = null

    override fun initData() {

    }

    override fun getIntentInfo() {

    }

    override fun initPresenter() {
        presenter = MallGoodComparePresenter(
            this,
            (arguments?.getSerializable(KEY_GOOD_BEAN) as? MallCompareDetailBean) ?: MallCompareDetailBean()
        )
    }

    override fun initView() {
        // The presenter must exist before the binding's views are passed to it, so it is created
        // first here. A null binding or view is skipped.
        initPresenter()
        binding?.recycler?.let { presenter?.initRecycler(it) }
        binding?.appBarLayout?.let { presenter?.initAppBarLayout(it) }
    }

    override fun initListener() {
        binding?.icBack?.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_compare_good_mall
    }

    override fun onDestroyView() {
        // Called before super, so the presenter shuts down ahead of the base class teardown.
        presenter?.onDestroy()
        super.onDestroyView()
    }

    override fun bindData(bean: MallCompareDetailBean) {
        binding?.setData(bean)
    }

    override fun getHeaderHeight(): Float {
        // Returns 0 when the binding or header view is absent. The height comes from the laid-out
        // view in pixels, so it is also 0 before layout.
        return binding?.viewHeader?.height?.toFloat() ?: 0F
    }

    override fun setBarAlpha(alpha: Float) {
        // The alpha is applied as given: 0 hides the bar and 1 shows it fully.
        binding?.viewBar?.alpha = alpha
    }

    override fun bindBuryPointContext() {
    }

    override fun createBuryPointContext(): BuryPointContextWrapper {
        return BuryPointContextWrapper.createDefault();
    }

    companion object {
        const val KEY_GOOD_ID = "goodId"
        const val KEY_GOOD_PIC = "goodPic"
        const val KEY_GOOD_NAME = "goodName"
        const val KEY_GOOD_SKU_STR = "goodSku"
        const val KEY_GOOD_SKU_ID = "goodSkuId"
        const val KEY_GOOD_STANDARD = "goodStandard"
        const val KEY_GOOD_SOURCE = "sourceType"

        const val KEY_GOOD_BEAN = "goodBean"

        /**
         * Only the bean key is written, and initPresenter reads only that key back.
         */
        fun newInstance(bean: MallCompareDetailBean): MallGoodCompareFragment {
            val args = Bundle()
            args.putSerializable(KEY_GOOD_BEAN, bean)
            val fragment = MallGoodCompareFragment()
            fragment.arguments = args

            return fragment
        }
    }


}
