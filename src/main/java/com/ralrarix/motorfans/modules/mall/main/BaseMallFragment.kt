package com.ralrarix.motorfans.modules.mall.main

import com.zenderen.android.framework.CommonFragment

/** The shop's pages: framework fragments that read no arguments and load in onFirstUserVisible. */
abstract class BaseMallFragment : CommonFragment() {
    override fun initData() {
    }
}
