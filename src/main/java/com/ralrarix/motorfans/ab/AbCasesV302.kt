/*
 * Supplies the drawable for each of seven category icons, each method wrapping one fixed drawable
 * id in an IntegerProvider, with no branching or shared state.
 */
package com.ralrarix.motorfans.ab

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.IntegerProvider

class AbCasesV302 {

    companion object {

        /**
         * 车型大全分类四大金刚-保险
         */
        fun baoXianIcon(): IntegerProvider {
            // A new IntegerProvider is built on every call rather than reused; every id in this
            // file comes from the _b drawable set.
            return IntegerProvider(R.drawable.icon_baoxian_b)
        }

        /**
         * 车型大全分类四大金刚-加油枪
         */
        fun jiaYouIcon(): IntegerProvider {
            return IntegerProvider(R.drawable.icon_jiayou_b)
        }

        /**
         * 车型大全分类四大金刚-商城
         */
        fun shangChengIcon(): IntegerProvider {
            return IntegerProvider(R.drawable.icon_shangcheng_b)
        }

        /**
         * 车型大全分类四大金刚-商家
         */
        fun shangJiaIcon(): IntegerProvider {
            return IntegerProvider(R.drawable.icon_shangjia_b)
        }

        /**
         * 车型大全分类四大金刚-维修
         */
        fun weiXiuIcon(): IntegerProvider {
            return IntegerProvider(R.drawable.icon_weixiu_b)
        }

        /**
         * 车型大全分类四大金刚-违章
         */
        fun weiZhangIcon(): IntegerProvider {
            return IntegerProvider(R.drawable.icon_weizhang_b)
        }

        /**
         * 车型大全分类四大金刚-学员
         */
        fun xueYuanIcon(): IntegerProvider {
            return IntegerProvider(R.drawable.icon_xueyuan_b)
        }

    }
}
