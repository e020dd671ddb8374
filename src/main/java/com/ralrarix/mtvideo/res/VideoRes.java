/*
 * A serializable video source that starts itself on a given TXVodPlayer, returning an int.
 */
package com.ralrarix.mtvideo.res;

import com.tencent.rtmp.TXVodPlayer;

import java.io.Serializable;

public interface VideoRes extends Serializable {

    int startPlay(final TXVodPlayer player);
}
