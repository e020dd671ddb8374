/*
 * Keeps a detail page's like state for one article id and type: the users who liked it, whether
 * the current user liked it, and the like count. setPraiseStatus changes that state locally from
 * the logged-in user's profile, and the getters expose it to the view holder that receives this
 * object through setToViewHolder.
 */
package com.ralrarix.motorfans.modules.detail.voImpl;

import com.zenderen.android.util.CommonUtil;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorEntity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.PraiseVO2;
import com.ralrarix.motorfans.util.Transformation;

import java.io.Serializable;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * @Description 详情 点赞 VO impl
 */
public class PraiseVoImpl implements PraiseVO2,Serializable {
    private static final long serialVersionUID = 7211494746379093289L;
    public List<AuthorEntity> praiseUsers;
    public int praiseStatus;
    public int praiseCnt;
    public final String articleId;
    private final String articleType;

    public PraiseVoImpl(String articleId, String articleType) {
        this.articleId = articleId;
        this.articleType = articleType;
    }

    @Override
    public List<AuthorEntity> getPraiseUser() {
        return praiseUsers;
    }

    @Override
    public int getPraiseStatus() {
        return praiseStatus;
    }

    @Override
    public String getPraiseCountStr() {
        // Non-positive counts give an empty string so no number is shown; positive ones are
        // formatted by Transformation.getViewCount.
        if (praiseCnt <= 0) {
            return "";
        }
        return Transformation.getViewCount(praiseCnt);
    }

    @Override
    public int getPraiseCount() {
        if (praiseCnt <= 0) {
            return 0;
        }
        return praiseCnt;
    }

    @Override
    public String getArticleId() {
        return articleId;
    }

    @Override
    public String getArticleType() {
        return articleType;
    }

    public void setPraiseStatus(int status) {
        AuthorEntity me = new AuthorEntity();
        me.auther = IUserInfoHolder.userInfo.getUsername();
        me.autherid = IUserInfoHolder.userInfo.getUid();
        me.autherimg = IUserInfoHolder.userInfo.getAvatar();
        me.gender = CommonUtil.toInt(IUserInfoHolder.userInfo.getGender());
        // Setting the status it already has does nothing, so the count cannot be bumped twice for
        // one like; the profile entity above is still built first.
        if (praiseStatus == status) {
            return;
        }

        // Status 0 means unliked and any other value is stored as 1; praiseUsers must already be a
        // non-null mutable list, and removal drops only an entry that AuthorEntity's equals
        // matches to the new object.
        if (0 == status) {
            praiseStatus = 0;
            praiseCnt--;
            getPraiseUser().remove(me);
        } else {
            praiseStatus = 1;
            praiseCnt++;
            getPraiseUser().add(0, me);
        }

        // Clamps the count at zero, e.g. a count of 0 that is decremented by an unlike ends as 0,
        // not -1.
        praiseCnt = Math.max(0, praiseCnt);

    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
