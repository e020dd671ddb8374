package com.ralrarix.motorfans.group.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

/**
 * Another version's row of a topic's follower: avatar, name and info.
 * Nothing in the tree creates it; it is here for its ButterKnife binding.
 */
public class ShortTopicFollowVH2 extends RecyclerView.ViewHolder {
    MotorGenderView mMotorGenderView;
    TextView mTextName;
    TextView mTextInfo;

    public ShortTopicFollowVH2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_short_topic_follow, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
