package com.ralrarix.motorfans.edit.mvp;

import androidx.appcompat.app.AlertDialog;

import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.draft.DraftEntity;
import com.ralrarix.motorfans.draft.DraftUtil;
import com.ralrarix.motorfans.edit.po.PublishParams;

import java.io.File;
import java.io.FileFilter;

/**
 * Another version's presenter of a long-form editor: holds what is being written (publishParams) and
 * the page's bury points (collectPoint, made in initCollectPoint), and offers the page's saved draft.
 */
public abstract class RichPublishPresenter extends BasePresenter<RichPublishContract.View> {
    protected CollectPoint collectPoint;
    protected PublishParams publishParams = new PublishParams();

    public RichPublishPresenter(RichPublishContract.View view) {
        super(view);
        initCollectPoint();
    }

    public abstract String getToolBarTitle();

    public abstract String getContentHint();

    public abstract void initCollectPoint();

    /** Offers this page's draft among the files; true when one was offered. */
    public abstract boolean handlerDraft(File[] fileList, PublishParams params);

    public abstract FileFilter getDraftFileFilter();

    public abstract boolean isDataNull();

    public abstract boolean isCanAutoSave();

    public abstract boolean needLocation();

    /** Asks whether to go on with the draft: yes writes on it, no deletes it. */
    protected void showSelectDialog(final DraftEntity entity, PublishParams params) {
        new AlertDialog.Builder(viewInterface().getAttachActivity())
                .setMessage(R.string.community_use_draft)
                .setNegativeButton("新建", (dialog, which) -> DraftUtil.deleteDraft(entity))
                .setPositiveButton("继续编辑", (dialog, which) -> {
                    if (entity.getData() instanceof PublishParams) publishParams = (PublishParams) entity.getData();
                })
                .show();
    }

    /** The page's bury point keys. */
    public static class CollectPoint {
        public String a;
        public String b;
        public String c;
    }
}
