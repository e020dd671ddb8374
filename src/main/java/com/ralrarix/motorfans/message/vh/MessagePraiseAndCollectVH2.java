/*
 * Binds one notice to a row inflated from app_news_item_notify: setData writes the actor's avatar
 * and nickname, the action text (desc), the content and a formatted time into the row's views. The
 * nested Creator builds the holder around a freshly inflated row, and the list calls setData each
 * time the row is bound to another item.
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
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A like or collection row of another version's news page, as its ButterKnife binding has it (the
 * views of a notification row); nothing in the tree registers it.
 */
public class MessagePraiseAndCollectVH2 extends AbsViewHolder2<MessageNotifyListItemVO2> {
    ImageView vCheckbox;
    CircleImageView vMotorGenderView;
    ImageView v_img;
    ImageView ivFirst;
    TextView vNameTV;
    TextView vAuthorCarTV;
    TextView vActionInfoTV;
    TextView vContentTV;
    TextView vTimeTV;
    ImageView vRedDotIV;
    LinearLayout vItemView;
    View vSubImgFL;
    ImageView vSubIV;
    ImageView vSubPlayIV;

    public MessagePraiseAndCollectVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageNotifyListItemVO2 data) {
        // ImageLoader does the avatar loading into the round image view, so the holder only passes
        // the view and the avatar string through.
        ImageLoader.adapterLoadAvatar(vMotorGenderView, data.getAvatar());
        vNameTV.setText(data.getNickname());
        vActionInfoTV.setText(data.getDesc());
        vContentTV.setText(data.getContent());
        // getDateline is in seconds and the formatter works in milliseconds, so the value is
        // multiplied by 1000 first; a dateline of 90 becomes 90000 before formatting.
        vTimeTV.setText(TimeFormatChain.getDefaultHandler().format(data.getDateline() * 1000L));
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<MessageNotifyListItemVO2> createViewHolder(ViewGroup parent) {
            // The row is inflated with the parent for its layout params but not attached (false),
            // because the recycler view attaches rows itself.
            return new MessagePraiseAndCollectVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_news_item_notify, parent, false));
        }
    }
}
