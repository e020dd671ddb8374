/*
 * Binds a MessageChatEntityItem into a conversation row and sends taps back to the list owner
 * through ItemInteract. Creator inflates the row and gives every holder it makes the same
 * ItemInteract. The click listeners are set once in the constructor and act on whichever item was
 * bound last, so a recycled row always reports its current conversation. Edit mode and the checked
 * state live on the item, not on the holder.
 */
package com.ralrarix.motorfans.message.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.message.entity.MessageChatEntityItem;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * One conversation of the private-message list: the other user's avatar, name, certification and
 * car, the last message and its time, and a dot while unread. In edit mode a checkbox shows and a
 * tap selects instead of opening the chat.
 */
public class MessageNewListItemVH2 extends AbsViewHolder2<MessageChatEntityItem> {
    public CircleImageView motorGenderView;
    public ImageView vNewsTypeIV;
    public ImageView v_img;
    public ImageView ivFirst;
    public TextView vUserNameTV;
    public TextView vTimeTV;
    public TextView vContentTV;
    public LinearLayout vItemLL;
    public TextView authorCarName;
    public ImageView vCheckBox;

    private final ItemInteract interact;
    /**
     * Null until the first setData; taps before that are ignored by both listeners.
     */
    private MessageChatEntityItem item;

    public MessageNewListItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // In edit mode a row tap reports only the position, so the owner decides what it means;
        // otherwise it opens the chat with the other user's id, name and certifications.
        vItemLL.setOnClickListener(v -> {
            if (item == null || interact == null) return;
            if (item.isEdit()) {
                interact.onEditChangedListener(getAdapterPosition());
            } else {
                interact.navigate2Detail(getAdapterPosition(), item.getOppositeId(), item.getNickname(), item.getCertifyList());
            }
        });
        vCheckBox.setOnClickListener(v -> {
            if (item == null || interact == null) return;
            // Sends the opposite of the item's current checked state without changing the item, so
            // the icon changes only when the owner updates the item and the row is bound again.
            interact.onCheckedChangedListener(getAdapterPosition(), !item.isChecked());
        });
    }

    @Override
    public void setData(MessageChatEntityItem data) {
        this.item = data;
        vUserNameTV.setText(data.getNickname());
        vContentTV.setText(data.getContent());
        // dateline is in seconds.
        vTimeTV.setText(TimeFormatChain.getDefaultHandler().format(data.getDateline() * 1000L));
        // Only isnew equal to 1 shows the unread dot; 0 or any other value hides it.
        vNewsTypeIV.setVisibility(data.getIsnew() == 1 ? View.VISIBLE : View.GONE);
        ImageLoader.adapterLoadAvatar(motorGenderView, data.getAvatar());

        // -1 means no certification drawable, which hides the badge; otherwise the badge shows the
        // returned resource.
        int resId = AuthorCertifyEntity.getCertifyDrawableRes(data.getCertifyList());
        if (resId != -1) {
            ImageLoader.adapterStaticDrawableRes(v_img, resId);
            v_img.setVisibility(View.VISIBLE);
        } else {
            v_img.setVisibility(View.GONE);
        }
        // This binding always hides ivFirst.
        ivFirst.setVisibility(View.GONE);

        // The car of a certified owner (type 3, status 1) shows beside the name.
        authorCarName.setVisibility(View.GONE);
        // Each matching certification overwrites the text, so with two approved car certifications
        // the later one in the list shows; with none, the label stays hidden from the reset above.
        List<AuthorCertifyEntity> certifyList = data.getCertifyList();
        if (!Check.isListNullOrEmpty(certifyList)) {
            for (AuthorCertifyEntity certify : certifyList) {
                if (AuthorCertifyEntity.TYPE_MOTOR == certify.getType() && AuthorCertifyEntity.STATUS_APPROVED == certify.getStatus()) {
                    authorCarName.setText(certify.getCertifyName());
                    authorCarName.setVisibility(View.VISIBLE);
                }
            }
        }

        // Outside edit mode the binding clears the item's own selection, so a row that later
        // enters edit mode starts unchecked.
        if (!data.isEdit()) {
            data.setChecked(false);
        }
        // The checkbox shows only in edit mode, with select_pre when checked and select_icon
        // otherwise.
        vCheckBox.setVisibility(data.isEdit() ? View.VISIBLE : View.GONE);
        vCheckBox.setImageResource(data.isChecked() ? R.drawable.select_pre : R.drawable.select_icon);
    }

    /**
     * Every holder it creates shares one ItemInteract; the row is inflated with attachToRoot
     * false, leaving the RecyclerView to attach it.
     */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MessageChatEntityItem> createViewHolder(ViewGroup parent) {
            return new MessageNewListItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_news_item_chat, parent, false), interact);
        }
    }

    /** Positions are adapter positions taken at click time. */
    public interface ItemInteract {
        /**
         * userId receives the item's oppositeId, the other user of the conversation.
         */
        void navigate2Detail(int index, int userId, String name, List<AuthorCertifyEntity> certifyList);

        void onCheckedChangedListener(int index, boolean isChecked);

        void onEditChangedListener(int index);
    }
}
