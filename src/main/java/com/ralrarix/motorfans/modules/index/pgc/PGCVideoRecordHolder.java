package com.ralrarix.motorfans.modules.index.pgc;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.modules.detail.ListPgcRecordPublishPresenter;
import com.ralrarix.motorfans.modules.detail.RecordFinishListener;

/**
 * The reading-record pieces of the PGC video tab's presenter (PGCVideoContract.Presenter), as Java
 * accessors: PGCVideoPresenter overrides them and the page sets and reads them as properties.
 */
public interface PGCVideoRecordHolder {

    /**
     * Nullable and writable because the view builds it after the presenter exists, passing in
     * this presenter's recordFinishListener.
     */
    @Nullable
    ListPgcRecordPublishPresenter getRecordPublishPresenter();

    void setRecordPublishPresenter(@Nullable ListPgcRecordPublishPresenter presenter);

    RecordFinishListener getRecordFinishListener();
}
