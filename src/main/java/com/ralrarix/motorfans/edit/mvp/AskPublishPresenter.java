/*
 * Presenter for the quick-publish screen used to ask a question, built on
 * BaseQuickPublishPresenter. It supplies hint and toolbar strings from resources, a fixed type
 * value of 1 and its tracking codes. It also keeps the title in step with the view. init pushes
 * the title into the view, and updatePublishPublishParams reads the edited title back into
 * publishParams. The post counts as empty only when both its title and its content are empty, and
 * a chosen group is ignored.
 */
package com.ralrarix.motorfans.edit.mvp;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.group.vo.GroupEntity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.util.List;

public class AskPublishPresenter extends BaseQuickPublishPresenter {
    public AskPublishPresenter(QuickPublishContract.View view) {
        super(view);
    }

    @Override
    public String getHint() {
        return viewInterface().getAttachActivity().getString(R.string.mf_tip_ask);
    }

    @Override
    public String getTitleHint() {
        return view.getAttachActivity().getString(R.string.mf_tip_create_ask);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void init(String title, CharSequence HTMLContentOrFollowMotor, List<ContentBean> dataContent) {
        super.init(title, HTMLContentOrFollowMotor, dataContent);
        // Runs after super.init, so the view gets publishParams.title as it stands once the base init has run.
        viewInterface().setTitle(publishParams.title);
        viewInterface().setToolbarText(viewInterface().getAttachActivity().getString(R.string.mf_title_ask));
    }

    @Override
    public void initCollectPoints() {
        // Sets only the a, b, c, g and h fields of the shared collectPoints object; any other
        // fields keep whatever the base presenter left in them.
        collectPoints.a = "P_FB0180";
        collectPoints.b = "A_H1T0152000634";
        collectPoints.c = "A_FB0180000818";
        collectPoints.g = "A_FB0180000816";
        collectPoints.h = "A_FB0180000817";
    }

    @Override
    public boolean isDataNull() {
        // Both checks must pass, so a title with no body still counts as data, and so does a body
        // with no title.
        return getPublishParams().isContentNull() && getPublishParams().isTitleNull();
    }

    @Override
    public void updatePublishPublishParams() {
        super.updatePublishPublishParams();
        // Runs after the base update, so the title taken from the edit field is the last value
        // written to publishParams.title.
        publishParams.title = viewInterface().getEditTitle();
    }

    /**
     * Left empty on purpose: selecting a group has no effect on this presenter's publish
     * parameters.
     */
    @Override
    public void setSelectGroup(GroupEntity g) {

    }
}
