package com.ralrarix.motorfans.modules.home.center.bean;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.map.vovh.MapSearchPeopleVO2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.vh.NearByUserItemVO2;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * A rider near the user, as the near-by list returns them: who, where, and whether they are the
 * regional knight. index and isSelected are the map screen's own marks for the rider's marker.
 */
public class RindingUserEntity implements NearByUserItemVO2, MapSearchPeopleVO2, DataSet.Data<DataSet.Data, AbsViewHolder2<DataSet.Data>> {

    public int uid;
    public String avatar;
    public int gender;
    public double lat;
    public double lon;
    public int regionalKnight;
    public String username;
    public String goodName;
    public String signature;
    public String distance;
    public String telephone;

    public transient int index;
    public transient boolean isSelected;

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    /** The regional knight: the rider who rode most in the area. */
    @Override
    public boolean isRegionalKnight() {
        return regionalKnight == 1;
    }

    @Override
    public int getAuthorId() {
        return uid;
    }

    @Override
    public String getAuthorName() {
        return username == null ? "" : username;
    }

    @Override
    public String getMotorName() {
        return goodName == null ? "" : goodName;
    }

    @Override
    public String getMarker() {
        return signature == null ? "" : signature;
    }

    @Override
    public String getDistance() {
        return distance == null ? "" : distance;
    }

    @Override
    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> holder) {
        holder.setData(this);
    }
}
