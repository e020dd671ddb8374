// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no package registry serves: the
// settings of a live player (none are read by the stand-in).
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
