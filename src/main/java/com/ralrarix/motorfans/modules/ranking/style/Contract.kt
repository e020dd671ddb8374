package com.ralrarix.motorfans.modules.ranking.style

/** The motor-style ranking page (MotorStyleRankListFragment) and its sub lists. */
interface Contract {

    /** One sub list of the page (popular, asked price, score), a page of its pager. */
    interface Child
}
