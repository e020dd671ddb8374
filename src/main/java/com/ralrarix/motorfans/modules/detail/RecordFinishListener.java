package com.ralrarix.motorfans.modules.detail;

/** Tells a reading-record presenter which content is read and whether it is read to its end. */
public interface RecordFinishListener {
    String getEssayId();

    boolean isReadFinish();
}
