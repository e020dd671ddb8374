package com.ralrarix.motorfans.entity.base;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.io.Serializable;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/** The author of a post or a user in a list (e.g. who praised), as the server sends it. */
public class AuthorEntity implements Serializable, DataSet.Data<AuthorEntity, AbsViewHolder2<AuthorEntity>> {

    public int autherid;
    /** The name. */
    public String auther;
    /** The avatar's address. */
    public String autherimg;
    public int gender;
    public List<AuthorCertifyEntity> certifyList;
    /** The user's follow state of this author: 0 followed, 1 each other, 2 not followed (FollowStatusView). */
    public int followType;
    /** True once the user followed/unfollowed the author here (the follow button then stays). */
    public transient boolean hasManualChangedFollow;

    /** The same user (by id). */
    @Override
    public boolean equals(Object other) {
        return other instanceof AuthorEntity && ((AuthorEntity) other).autherid == autherid;
    }

    @Override
    public int hashCode() {
        return autherid;
    }

    /** A user row of the combined search's user group (UserSearchItemVH2). */
    @Override
    public void setToViewHolder(AbsViewHolder2<AuthorEntity> viewHolder) {
        if (viewHolder != null) viewHolder.setData(this);
    }
}
