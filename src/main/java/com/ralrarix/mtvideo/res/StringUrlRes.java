package com.ralrarix.mtvideo.res;

import android.text.TextUtils;

import com.tencent.rtmp.TXVodPlayer;

/**
 * A video played from its URL. Two of them are equal when their URLs are, so a list cell can tell
 * whether the video it holds is already the one it is given.
 */
public class StringUrlRes implements VideoRes {

    private final String url;

    public StringUrlRes(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int startPlay(TXVodPlayer player) {
        return player.startPlay(url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringUrlRes)) return false;
        return TextUtils.equals(url, ((StringUrlRes) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
