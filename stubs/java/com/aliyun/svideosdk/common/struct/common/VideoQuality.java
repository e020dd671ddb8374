// Stand-in for the Aliyun short-video SDK, which no package registry serves: video quality levels,
// best first.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
