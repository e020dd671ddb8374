// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no package registry serves: the
// listener of a live player.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
