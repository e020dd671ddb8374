package com.ralrarix.motorfans.modules.mall.column

/** Contracts between the shop's pages and the screen that hosts them. */
interface Contract {
    /** The host of a shop page. */
    interface Parent
}
