/*
 * Collects string identifiers for the capture page and its user actions. Fields of an annotation
 * type are implicitly public static final constants.
 */
package com.ralrarix.motorfans.ugc;

/* page */
public @interface BP_CapturePage {
    String V163_PAGENAME = "P_FB0177";
    /* action */
    String V163_TOGGLE_CAMERA = "A_FB0177000805"; // 视频&拍照-摄像头切换
    String V163_START_CAPTURE = "A_FB0177000806"; // 拍视频-开始录制
    String V163_LEAVE_CAPTURE = "A_FB0177000807"; // 视频-自动结束录制离开当前页
    String V163_RETAKE        = "A_FB0177000808"; // 视频&拍照-重拍
    String V163_CONFIRM       = "A_FB0177000809"; // 视频&拍照-确定
}
