package com.ralrarix.motorfans.modules.usedmotor.publish.present;

import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto;

import java.util.List;

import osp.leobert.android.tracker.BuryPointContextWrapper;

/** The native used-motorcycle publish form's second step (PublishStep2) and what it drives. */
public interface UserMotOldPublishContact {

    /** The page hosting the form; the layouts' buttons call it. */
    interface View2 {
        /** True when a new listing is published, false when one is edited. */
        boolean isNewPublish();

        BuryPointContextWrapper getBuryPointContext();

        /** Back to the form's first step. */
        void navigateToStep1();

        /** Opens the province and city picker (its result comes back as request 1111). */
        void onSelectLocationClicked();

        /** Turns "also post to my zone" (dto.synchroHoop) on or off. */
        void onSyncClicked();

        /** Submits the form once PublishStep2.checkSubmit passes. */
        void onPostClicked();
    }

    /** Holds the listing being published. */
    abstract class Presenter {
        /** The biz of the driving licence (or invoice, receipt) picture, for onImagesSelected. */
        public final int BIZ_IMG_LIC = 1;

        /** The listing being published, or null before it is loaded. */
        public abstract UsedMotorPublishDto getDto();

        /** Pictures the user picked for the given biz, to be uploaded. */
        public abstract void onImagesSelected(List<ContentBean> images, int biz);
    }
}
