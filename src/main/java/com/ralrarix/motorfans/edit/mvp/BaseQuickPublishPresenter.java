package com.ralrarix.motorfans.edit.mvp;

import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.edit.po.PublishParams;
import com.ralrarix.motorfans.group.vo.GroupEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.util.List;

/**
 * Another version's presenter of a quick editor: holds what is being written (publishParams) and
 * the page's bury points (collectPoints), which each editor fills in initCollectPoints.
 */
public abstract class BaseQuickPublishPresenter extends BasePresenter<QuickPublishContract.View> {
    protected final PublishParams publishParams = new PublishParams();
    protected final CollectPoints collectPoints = new CollectPoints();

    public BaseQuickPublishPresenter(QuickPublishContract.View view) {
        super(view);
        initCollectPoints();
    }

    public abstract String getHint();

    public abstract String getTitleHint();

    public abstract int getType();

    public abstract void initCollectPoints();

    public abstract boolean isDataNull();

    public abstract void setSelectGroup(GroupEntity g);

    /** Starts on the given title and content (a draft's or the caller's). */
    public void init(String title, CharSequence HTMLContentOrFollowMotor, List<ContentBean> dataContent) {
        publishParams.title = title;
        publishParams.content = HTMLContentOrFollowMotor == null ? null : HTMLContentOrFollowMotor.toString();
    }

    public PublishParams getPublishParams() {
        return publishParams;
    }

    /** Takes the text typed in the page into the params. */
    public void updatePublishPublishParams() {
        publishParams.content = viewInterface().getEditContent();
    }

    /** The page's bury point keys. */
    public static class CollectPoints {
        public String a;
        public String b;
        public String c;
        public String g;
        public String h;
    }
}
