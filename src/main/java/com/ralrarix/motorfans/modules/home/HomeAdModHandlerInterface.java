package com.ralrarix.motorfans.modules.home;

/**
 * 首页模块的广告位
 */
public interface HomeAdModHandlerInterface {
}
