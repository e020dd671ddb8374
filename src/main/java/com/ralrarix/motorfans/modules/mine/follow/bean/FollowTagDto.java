/*
 * List item model for a followed tag, carrying id, image, name and type as plain strings. Its
 * getters turn a missing value into an empty string, and setToViewHolder hands the object itself
 * to a view holder so the list can bind it.
 */
package com.ralrarix.motorfans.modules.mine.follow.bean;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.mine.follow.vh.FollowTagItemVO2;

import osp.leobert.android.pandora.rv.DataSet;

public class FollowTagDto implements FollowTagItemVO2 {

    String id;

    String image;

    String name;

    String type;

    @Override
    public String getId() {
        // Null becomes "" here and in the other getters, so callers such as the click handler in
        // FollowTagItemVH2 never receive null.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<DataSet.Data> viewHolder) {
        viewHolder.setData(this);
    }

}
