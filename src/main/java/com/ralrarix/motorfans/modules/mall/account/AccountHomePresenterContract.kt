package com.ralrarix.motorfans.modules.mall.account

import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity
import com.zenderen.android.mvp.ICommonView

/** The shop wallet page and its presenter. */
interface AccountHomePresenterContract {
    interface View : ICommonView {
        fun displayAccountInfo(info: MallAccountInfoEntity)
    }
}
