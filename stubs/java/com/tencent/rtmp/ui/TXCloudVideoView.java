// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.ui), which no package registry serves:
// the view a VOD player renders into. It draws nothing; it keeps its lifecycle state.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean logDisabled;
    private boolean paused;
    private boolean destroyed;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableLog(boolean disable) {
        this.logDisabled = disable;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
    }

    /** Clears the last rendered frame; with nothing rendered, it only redraws the view. */
    public void clearLastFrame(boolean clear) {
        if (clear) {
            invalidate();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
