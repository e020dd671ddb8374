/*
 * Deprecated rich-text presenter for answering with an opinion. It sets the toolbar title, content
 * hint and tracking codes, and restores drafts. getDraftFileFilter keeps files whose names start
 * with "ans". handlerDraft then looks through them for one whose name carries this page's id and
 * relatedId, and offers that draft through showSelectDialog. Matching files that can't be read are
 * deleted. isDataNull and isCanAutoSave both come from publishParams.isCanAutoSave, so one is
 * always the negation of the other, and no location is requested.
 */
package com.ralrarix.motorfans.edit.mvp;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.selectimg.FileUtils;
import com.ralrarix.motorfans.draft.DraftEntity;
import com.ralrarix.motorfans.draft.DraftUtil;
import com.ralrarix.motorfans.edit.po.PublishParams;

import java.io.File;
import java.io.FileFilter;

@Deprecated
public class OpinionPublishPresenter extends RichPublishPresenter {
    public OpinionPublishPresenter(RichPublishContract.View view) {
        super(view);
    }

    @Override
    public String getToolBarTitle() {
        return "回答观点";
    }

    @Override
    public String getContentHint() {
        return viewInterface().getAttachActivity().getString(R.string.mf_hint_content_option);
    }

    @Override
    public void initCollectPoint() {
        // Creates a new CollectPoint on each call, so earlier tracking values are dropped rather
        // than merged.
        collectPoint = new CollectPoint();
        collectPoint.a = "P_FB0181";
        collectPoint.b = "A_H1T0053000667";
        collectPoint.c = "A_FB0181000819";
    }

    @Override
    public boolean handlerDraft(File[] fileList, PublishParams params) {
        for (File file : fileList) {
            if (file.isFile()) {
                // The name is split on underscores. For "ans_12_34_x", s becomes
                // ["ans","12","34","x"]: s[1]="12" must equal params.id and s[2]="34" must equal
                // params.relatedId. The length check requires at least four parts, so shorter
                // names are skipped before indexing.
                String[] s = file.getName().split("_");
                if (file.getName().startsWith("ans")
                        && s.length >= 4
                        && params.id.equals(s[1])
                        && params.relatedId.equals(s[2])) {//判断是否是本页面的草稿
                    // If the file can't be read as a DraftEntity, or holds no data, the draft is
                    // deleted by name instead of being offered.
                    DraftEntity entity = (DraftEntity) FileUtils.readObjectFromFile(file.getAbsolutePath());
                    if (null != entity && null != entity.getData()) {
                        showSelectDialog(entity, params);
                        // Stops at the first usable match, so later files are never examined and
                        // at most one dialog appears.
                        return true;
                    } else {
                        DraftUtil.deleteDraft(file.getName());
                    }
                }
            }
        }
        // False means no file matched this page, or every match was deleted as unreadable.
        return false;
    }

    @Override
    public FileFilter getDraftFileFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith("ans");
            }
        };
    }

    @Override
    public boolean isDataNull() {
        // Defined as the inverse of isCanAutoSave, so the screen counts as empty exactly when
        // auto-save is not allowed.
        return !publishParams.isCanAutoSave();
    }

    @Override
    public boolean isCanAutoSave() {
        return publishParams.isCanAutoSave();
    }

    @Override
    public boolean needLocation() {
        return false;
    }
}
