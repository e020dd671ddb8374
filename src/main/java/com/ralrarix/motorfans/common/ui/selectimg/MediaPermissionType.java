/*
 * Media permission check states; each label is passed to the constructor but not stored.
 */
package com.ralrarix.motorfans.common.ui.selectimg;

public enum MediaPermissionType {

    NULL("未触发检测"),
    ALL("全部"),
    SELECTED("选择部分"),
    DENIED("未授权"),
    ;

    MediaPermissionType(String s) {

    }
}
