/*
 * Carries no data; MallPresenter handles it by finishing a pending login.
 */
package com.ralrarix.motorfans.mall.bean;

public class GetYouZanTokenSuccess {
    // 这是个空类，作为event使用即可
}
