/*
 * Author data read by MomentUserVH2: the name, id, avatar and certifications feed the author view,
 * and getFollowType together with the id decides whether the follow button shows.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;

import java.util.List;

public interface MomentUserVO2 extends IMomentBaseVo {
    /**
     * 用户昵称
     */
    String getAuther();

    /**
     * 用户id
     */
    int getAutherid();

    /**
     * 用户头像
     */
    String getAutherimg();

    /**
     * 用户认证
     */
    List<AuthorCertifyEntity> getCertifyList();

    int getFollowType();
}
