// Stand-in for the Aliyun short-video SDK, which no package registry serves: how a video fills its
// frame (cropped to fill, or scaled to fit).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    SCALE, FILL
}
