/*
 * Opens the product comparison screen. newInstance packs the product fields into intent extras.
 * initView reads them back into a MallCompareDetailBean and places a MallGoodCompareFragment built
 * from that bean in R.id.view_root. The keys written and read must stay identical, and they match
 * the string values of MallGoodCompareFragment's KEY_ constants.
 */
package com.ralrarix.motorfans.modules.mall.compare

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zenderen.android.framework.CommonActivity
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.entity.mall.MallItemEntity

import osp.leobert.android.tracker.pager.TrackedPager

@TrackedPager(autoReport = true, pagerPoint = "P_SC0593")
class MallGoodCompareActivity : CommonActivity() {
    override fun setContentViewId(): Int = R.layout.activity_compare_good_mall

    override fun initView() {
        // A missing extra becomes an empty string, except goodPic, which may stay null.
        val bean = MallCompareDetailBean(
            goodId = intent?.getStringExtra("goodId") ?: "",
            goodPic = intent?.getStringExtra("goodPic"),
            goodName = intent?.getStringExtra("goodName") ?: "",
            goodSkuStr = intent?.getStringExtra("goodSku") ?: "",
            goodSkuId = intent?.getStringExtra("goodSkuId") ?: "",
            goodStandard = intent?.getStringExtra("goodStandard") ?: "",
            sourceType = intent?.getStringExtra("sourceType") ?: ""
        )

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the transaction possibly being lost on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.view_root,
            MallGoodCompareFragment.newInstance(bean)
        ).commitAllowingStateLoss()
    }

    override fun initPresenter() {

    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initListener() {

    }

    companion object {
        fun newInstance(context: Context,
                        goodId: String,
                        goodPic: String?,
                        goodName: String,
                        goodSkuStr: String,
                        goodSkuId: String,
                        goodStandardId: String,
                        @MallItemEntity.SourceType sourceType: String) {
            // Starts the activity right away and returns nothing to the caller.
            context.startActivity(Intent(context,
                    MallGoodCompareActivity::class.java).apply {
                putExtra("goodId", goodId)
                putExtra("goodPic", goodPic)
                putExtra("goodName", goodName)
                putExtra("goodSku", goodSkuStr)
                putExtra("goodSkuId", goodSkuId)
                // The goodStandardId argument is stored under the goodStandard key, which initView
                // reads into the bean's goodStandard field.
                putExtra("goodStandard", goodStandardId)
                putExtra("sourceType", sourceType)
            })
        }
    }
}
