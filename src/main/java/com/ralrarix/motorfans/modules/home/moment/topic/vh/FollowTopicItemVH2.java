/*
 * Holder for one followed topic in the grid; it shows the name, the icon with the new-post count,
 * and an optional view-count hint. setData stores the item. The card's click listener is built
 * once in the constructor and reads the current item's short id and type at click time. It calls
 * dismissNumTV on the icon, then passes the id and type to the ItemInteract callback. Creator
 * inflates the layout and gives the same callback to each holder.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerView;
import com.ralrarix.motorfans.util.Transformation;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * 关注话题子项目
 */
public class FollowTopicItemVH2 extends AbsViewHolder2<FollowTopicItemVO2> {

    @BindView(R.id.icon_topic)
    TopicIconCirclerView vImageview;
    @BindView(R.id.item_name)
    TextView vTitleTV;
    @BindView(R.id.item_hint)
    TextView vHintTV;
    @BindView(R.id.cardview)
    CardView vCardView;

    private FollowTopicItemVO2 data;
    private final ItemInteract interact;

    public FollowTopicItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // Set up once per holder; because the listener reads the data field when clicked, it
        // follows whichever item setData bound last.
        vCardView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                vImageview.dismissNumTV();

                // With a null callback the icon is still cleared, but nothing is opened.
                if (null != interact) {
                    interact.navigate2Detail(data.getShortTopicId(), data.getShortType());
                }

            }
        });
    }

    @Override
    public void setData(FollowTopicItemVO2 data) {
        this.data = data;
        vTitleTV.setText(data.getName());
        vImageview.setData(data.getTitleImgs(), data.getName(), data.getNewNum());
        // A null or empty view string hides the hint. Any other value must parse as a decimal int,
        // or Integer.valueOf throws NumberFormatException.
        if (TextUtils.isEmpty(data.getView())) {
            vHintTV.setVisibility(View.GONE);
        } else {
            vHintTV.setVisibility(View.VISIBLE);
            vHintTV.setText(Transformation.getViewCount(Integer.valueOf(data.getView())) + "围观");
        }

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<FollowTopicItemVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false so the RecyclerView can attach the view itself.
            View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_moment_topic_follow_item, parent, false);
            return new FollowTopicItemVH2(itemRootView,interact);
        }
    }

    public interface ItemInteract{
        void navigate2Detail(int topicId,String type);
    }
}
