/*
 * Binds one selectable topic entry to a row showing a circular topic icon, a title and an add or
 * selected marker. setData records the item and draws the marker from isSelect. A click anywhere
 * on the row asks the ItemInteract to select or unselect that item and swaps the marker at once.
 * Creator inflates the row layout and hands its one ItemInteract to every holder it makes, so all
 * rows of a list report to the same callback.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerViewStyle1;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class TopicGuideItemVH2 extends AbsViewHolder2<TopicGuideItemVO2> {

    private final ItemInteract interact;
    /**
     * Set by setData and read by the click listener, so a click reports whichever item this
     * recycled holder showed last.
     */
    private TopicGuideItemVO2 currentItem;

    @BindView(R.id.topicview)
    TopicIconCirclerViewStyle1 vTopicView;
    @BindView(R.id.tv_title)
    TextView vTitleTV;
    @BindView(R.id.iv_add)
    ImageView vAddIV;
    @BindView(R.id.ll_container)
    LinearLayout vContainerLL;

    public TopicGuideItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The listener never calls setSelect itself; the marker flips here, but the next click
        // reads isSelect again, so the row toggles only if the ItemInteract updates the item's
        // flag.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentItem.isSelect()) {
                    TopicGuideItemVH2.this.interact.unSelect(currentItem);
                    vAddIV.setImageResource(R.drawable.icon_add);
                } else {
                    TopicGuideItemVH2.this.interact.select(currentItem);
                    vAddIV.setImageResource(R.drawable.icon_select_style1);
                }
            }
        });
    }

    @Override
    public void setData(TopicGuideItemVO2 item) {
        currentItem = item;
        vTitleTV.setText(item.getTitle());
        vTopicView.setData(item.getLogo(), item.getTitle());
        if (currentItem.isSelect()) {
            vAddIV.setImageResource(R.drawable.icon_select_style1);
        } else {
            vAddIV.setImageResource(R.drawable.icon_add);
        }
    }


    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }


        @Override
        public AbsViewHolder2<TopicGuideItemVO2> createViewHolder(ViewGroup parent) {
            // Inflated against the parent so its layout params apply, with attachToRoot false
            // because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_dialog_topic_guide_item, parent, false);
            return new TopicGuideItemVH2(view, interact);
        }
    }

    public interface ItemInteract {
        void select(TopicGuideItemVO2 topicItemEntity2);

        void unSelect(TopicGuideItemVO2 topicItemEntity2);
    }

}
