/*
 * Shows one switch row in a recycler list and reports each change of its checked state to an
 * ItemInteract callback. Creator inflates the row and hands the same callback to every holder it
 * makes; setData only keeps the item and leaves the switch untouched.
 */
package com.ralrarix.motorfans.home.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class LabelArticleHotNewVH2 extends AbsViewHolder2<LabelArticleHotNewVO2> {
    private final ItemInteract interact;
    private LabelArticleHotNewVO2 data;

    @BindView(R.id.switch_hot_new)
    SwitchCompat mSwitchCompat;

    public LabelArticleHotNewVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // mSwitchCompat is used right after super(itemView), so it must already be bound by then;
        // the listener also fires when the checked state is changed from code, not only by a tap.
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null callback is allowed and simply drops the event.
                if (interact != null) {
                    interact.onSwitchChanged(isChecked);
                }
            }
        });

    }

    @Override
    public void setData(LabelArticleHotNewVO2 data) {
        this.data = data;
    }

    public interface ItemInteract {
        void onSwitchChanged(boolean isChecked);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<LabelArticleHotNewVO2> createViewHolder(ViewGroup parent) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_label_article_hot_new, parent, false);
            return new LabelArticleHotNewVH2(itemView, interact);
        }
    }
}
