/*
 * Binds one notice as a system message row inflated from app_vh_message_system_item. setData fills
 * only the time, the desc line and the content. The nested Creator inflates the row for the list.
 */
package com.ralrarix.motorfans.message.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.global.time.TimeFormatChain;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A system message row of another version's news page, as its ButterKnife binding has it;
 * nothing in the tree registers it.
 */
public class MessageSystemItemVH2 extends AbsViewHolder2<MessageNotifyListItemVO2> {
    TextView vTimeTV;
    ImageView vImageIV;
    TextView vSystemTV;
    TextView vContentTV;
    CardView vCardView;
    View vBottomView;
    View mess_divder;
    TextView vhoopTV;

    public MessageSystemItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageNotifyListItemVO2 data) {
        // The dateline is in seconds and the time formatter takes milliseconds, hence the factor
        // of 1000; for example, 60 becomes 60000.
        vTimeTV.setText(TimeFormatChain.getDefaultHandler().format(data.getDateline() * 1000L));
        vSystemTV.setText(data.getDesc());
        vContentTV.setText(data.getContent());
    }

    public static final class Creator extends ViewHolderCreator {
        @Override
        public AbsViewHolder2<MessageNotifyListItemVO2> createViewHolder(ViewGroup parent) {
            // The row is inflated against the parent without attaching it, since the recycler view
            // adds the row on its own.
            return new MessageSystemItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_message_system_item, parent, false));
        }
    }
}
