/*
 * A single public info type field, read and written directly.
 */
package com.ralrarix.motorfans.modules.home.bean;

public class HomeListBean {
    public String infoType;
}
