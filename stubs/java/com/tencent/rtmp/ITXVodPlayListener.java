// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no package registry serves:
// the listener through which a VOD player reports its events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
