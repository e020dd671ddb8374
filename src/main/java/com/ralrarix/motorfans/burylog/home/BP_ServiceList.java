package com.ralrarix.motorfans.burylog.home;

/**
 * 门店服务列表页
 */
public @interface BP_ServiceList {
}
