/*
 * Contract for the label detail screen's view. The view receives the label entity, builds its tab
 * fragments from page-type codes, shows the follow state and exposes its Activity.
 */
package com.ralrarix.motorfans.home.mvp;

import android.app.Activity;

import com.zenderen.android.mvp.ICommonView;
import com.ralrarix.motorfans.home.vovh.LabelEntity;

import java.util.List;

public class LabelContract {
    public interface IView extends ICommonView{
        void initFragment(LabelEntity entity, List<Integer> pageTypes);
        void setDetail(LabelEntity entity);
        void displayFollowStatue(int identityState);
        Activity getAttachActivity();
    }
}
