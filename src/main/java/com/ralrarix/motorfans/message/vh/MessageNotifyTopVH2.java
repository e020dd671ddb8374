/*
 * Binds one entry of the unread-message category list: a title, optional preview text, a count
 * badge, and an icon chosen by the category type. A tap on the row passes that type to
 * ItemInteract.navigate2SubList, reading the data stored by the latest setData. Creator inflates
 * the row layout and gives each holder the same listener.
 */
package com.ralrarix.motorfans.message.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.view.NumBadge;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * @desc: 未读信息类型一览ViewHolder
 */
public class MessageNotifyTopVH2 extends AbsViewHolder2<MessageNotifyTopVO2> {

    public CircleImageView icon;
    public TextView nameText;
    public TextView guanfanText;
    public TextView contentText;
    public View itemContainer;
    public NumBadge badge;

    /**
     * Set in setData and read by the click listener, so a tap always uses the type of the entry
     * currently shown.
     */
    private MessageNotifyTopVO2 data;
    private final ItemInteract interact;

    public MessageNotifyTopVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // itemContainer must already be bound when this runs, so the listener relies on bindViews
        // having run during super(itemView).
        this.itemContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                if (interact != null) {
                    interact.navigate2SubList(data.getType());
                }
            }
        });
    }

    @Override
    public void bindViews() {
        super.bindViews();
        this.icon = itemView.findViewById(R.id.icon_img);
        // Unlike the other lookups, this id is taken from a different module's R class.
        this.nameText = itemView.findViewById(com.ralrarix.mtvideo.R.id.tv_name);
        this.guanfanText = itemView.findViewById(R.id.tv_guanfan);
        this.contentText = itemView.findViewById(R.id.tv_content);
        this.itemContainer = itemView.findViewById(R.id.item_container);
        this.badge = itemView.findViewById(R.id.numBadge);
    }

    @Override
    public void setData(MessageNotifyTopVO2 data) {
        this.data = data;
        this.nameText.setText(data.getTitle());

        // Null or empty content hides the preview line instead of leaving a blank gap.
        if (TextUtils.isEmpty(data.getContent())) {
            this.contentText.setVisibility(View.GONE);
        } else {
            this.contentText.setVisibility(View.VISIBLE);
            this.contentText.setText(data.getContent());
        }

        // The badge is visible only for a positive count, e.g. 5 shows it and 0 hides it. The
        // count and 99 are still passed to the badge on every bind.
        this.badge.setVisibility(data.getRedNot() > 0 ? View.VISIBLE : View.GONE);
        this.badge.updateWithFriendlyMode(data.getRedNot(), 99);
        // Types 2, 4, 3 and 6 each get their own icon, and any other type falls through to the @
        // icon. guanfanText is hidden in every branch.
        if (data.getType() == 2) {
            this.icon.setImageResource(R.drawable.new_launcher);
            this.guanfanText.setVisibility(View.GONE);
        }else if (data.getType() == 4){
            this.icon.setImageResource(R.drawable.icon_news_guanzhu);
            this.guanfanText.setVisibility(View.GONE);
        }else if (data.getType() == 3){
            this.icon.setImageResource(R.drawable.icon_news_zan);
            this.guanfanText.setVisibility(View.GONE);
        } else if (data.getType() == 6) {
            this.icon.setImageResource(R.drawable.custom_chat_icon);
            this.guanfanText.setVisibility(View.GONE);
        }
        else {//@
            this.icon.setImageResource(R.drawable.at_icon);
            this.guanfanText.setVisibility(View.GONE);
        }
    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;


        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MessageNotifyTopVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false so the RecyclerView attaches the inflated row.
            return new MessageNotifyTopVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_news_notify_top, parent, false), interact);
        }
    }

    public interface ItemInteract {

        void navigate2SubList(int type);
    }

}
