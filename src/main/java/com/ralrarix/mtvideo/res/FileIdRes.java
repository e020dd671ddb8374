/*
 * A video source identified by a file id and app id, set once into a player auth builder;
 * startPlay hands that builder to the given VOD player and returns the player's result code.
 */
package com.ralrarix.mtvideo.res;

import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayer;

public class FileIdRes implements VideoRes {

    private final String fileId;
    private final int appId;
    private final TXPlayerAuthBuilder authBuilder;

    public FileIdRes(String fileId, int appId) {
        this.fileId = fileId;
        this.appId = appId;
        authBuilder = new TXPlayerAuthBuilder();
        authBuilder.setFileId(this.fileId);
        authBuilder.setAppId(this.appId);
    }

    @Override
    public int startPlay(TXVodPlayer player) {
        return player.startPlay(authBuilder);
    }

}
