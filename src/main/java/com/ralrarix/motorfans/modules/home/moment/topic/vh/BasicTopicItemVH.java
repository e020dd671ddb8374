/*
 * Generic holder that fills a topic row from any BasicTopicItemVO: the icon, the name, a line with
 * view and fan counts, the follow status and a nearby tag. setData dereferences each view field,
 * so all of them must be assigned before it runs.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.vo.BasicTopicItemVO;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

public class BasicTopicItemVH<T extends BasicTopicItemVO> extends AbsViewHolder2<T> {
    TopicIconCirclerView iconView;
    TextView nameView;
    TextView statsView;
    FollowStyle1View followView;
    TextView nearbyView;

    public BasicTopicItemVH(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(T data) {
        // Passes 0 in the position where FollowTopicItemVH2 passes the item's new-post count.
        iconView.setData(data.getTitleImgs(), data.getName(), 0);
        nameView.setText(data.getName());
        // getView must be a decimal integer string; null or empty counts as 0. Non-numeric text makes
        // Integer.valueOf throw NumberFormatException. getFans is shown exactly as given.
        int viewCount = TextUtils.isEmpty(data.getView()) ? 0 : Integer.valueOf(data.getView());
        // Example: view "1200" and fans "35" give Transformation's form of 1200, then 围观·35关注.
        statsView.setText(String.format("%s围观·%s关注", Transformation.getViewCount(viewCount), data.getFans()));
        followView.setStatus(data.getFollowType());
        // Both branches set visibility because a reused holder may still show the tag from an
        // earlier item.
        if (data.isNearBy()) {
            nearbyView.setVisibility(View.VISIBLE);
        } else {
            nearbyView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 0 to 2 and every other value to 0.
     */
    private int mapFollowType(int followType) {
        if (followType == 0)
            return 2;
        else
            return 0;
    }
}
