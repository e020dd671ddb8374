package com.ralrarix.motorfans.modules.mall.order

/** Contracts between the order pages and the screen that hosts them. */
interface Contract {
    /** The host of MallOrdersFragment: its toolbar's back button closes the host. */
    interface Parent {
        fun onBackPressed()
    }
}
