package com.ralrarix.motorfans.burylog.account;

/**
 * 门店列表
 */
public @interface BP_StoreListPage {
}
