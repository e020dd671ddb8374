/*
 * Contract for data shown by MomentVideoVH2, which reads getVodInfoEntity for size type, cover
 * images and duration.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.entity.base.VodInfoEntity;
import com.ralrarix.motorfans.modules.video.list2.vh.DyMiniMomentVoImpl;

public interface MomentVideoVO2 extends IMomentBaseVo {

    DyMiniMomentVoImpl getMiniMomentVoImpl();

    VodInfoEntity getVodInfoEntity();

}
