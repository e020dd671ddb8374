/*
 * Carries the author shown on a moment item (name, id, avatar link, follow type and certification
 * list) for a MomentUserVO2 view holder. All values are set once in the constructor and read back
 * through getters, and setToViewHolder hands the object itself to the holder.
 */
package com.ralrarix.motorfans.modules.moment.voImpl;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.modules.moment.vh.MomentUserVO2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class UserVoImpl extends BaseVoImpl implements MomentUserVO2 {

    // 发帖人
    public String auther;
    // 发帖人ID
    public int autherid;
    // 发帖人头像（链接）
    public String autherimg;
    // 关注类型
    public int followType;
    public List<AuthorCertifyEntity> certifyList;

    /**
     * id and type go into fields inherited from BaseVoImpl. certifyList is kept as the given
     * reference and may be null; getCertifyList returns it unchanged.
     */
    public UserVoImpl(String id, String type, String auther, int autherid, String autherimg, int followType, List<AuthorCertifyEntity> certifyList) {
        this.auther = auther;
        this.autherid = autherid;
        this.autherimg = autherimg;
        this.followType = followType;
        this.certifyList = certifyList;
        this.id = id;
        this.type = type;
    }


    @Override
    public int getAutherid() {
        return autherid;
    }

    @Override
    public String getAuther() {
        return auther;
    }

    @Override
    public String getAutherimg() {
        return autherimg;
    }

    @Override
    public List<AuthorCertifyEntity> getCertifyList() {
        return certifyList;
    }

    @Override
    public int getFollowType() {
        return followType;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }
}
