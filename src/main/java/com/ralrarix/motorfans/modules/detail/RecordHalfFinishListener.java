package com.ralrarix.motorfans.modules.detail;

/** A RecordFinishListener that also tells whether half of the content is read. */
public interface RecordHalfFinishListener extends RecordFinishListener {
    boolean isReadHalf();
}
