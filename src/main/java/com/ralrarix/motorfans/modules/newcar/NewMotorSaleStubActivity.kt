/*
 * Gives the route "/new-car/home" a screen that only hosts NewMotorSaleStubFragment. On view setup
 * it replaces the R.id.root content with that fragment and passes the launching intent's extras
 * through unchanged.
 */
package com.ralrarix.motorfans.modules.newcar

import android.os.Bundle

import com.zenderen.android.framework.CommonActivity
import com.zenderen.android.util.FragmentUtil
import com.ralrarix.motorfans.MTMainActivity
import com.ralrarix.motorfans.R
import com.sankuai.waimai.router.annotation.RouterUri

import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(autoReport = false, pagerPoint = "P_40317")
@RouterUri(exported = true, path = ["/new-car/home"])
class NewMotorSaleStubActivity : CommonActivity() {

    /**
     * Reads EXTRA_TYPE from the intent extras once, on first access, and falls back to "2" both
     * when the key is missing and when there are no extras.
     */
    private val intentTypeLazy = lazy {
        intent.extras?.getString(EXTRA_TYPE, "2") ?: "2"
    }

    private val intentType: String by intentTypeLazy

    private fun showFragment(bundle: Bundle?) {
        FragmentUtil.replaceFragment(supportFragmentManager, R.id.root,
            NewMotorSaleStubFragment::class.java, bundle, true)
    }

    override fun initView() {
        val bundle: Bundle? = intent.extras
        showFragment(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clears the entry stored under MTMainActivity.FRAGMENTS_TAG before super.onCreate reads
        // the saved state, so that entry is not handed to the superclass.
        savedInstanceState?.putParcelable(MTMainActivity.FRAGMENTS_TAG, null)
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

    override fun setContentViewId(): Int = R.layout.nc_activity_new_motor_sale_stub

    override fun initPresenter() {

    }

    companion object {
        const val EXTRA_TYPE: String = "intent_type"
    }
}
