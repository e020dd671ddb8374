package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/** A config row: the name and the value of one of a motor model's config items. */
public class ConfigItemVH2 extends AbsViewHolder2<ConfigItemVO2> {

    /** What the row's host hears of it (nothing yet: the rows of a config board report the board's taps). */
    public interface ItemInteract {
    }

    // Bound by ConfigItemVH2_ViewBinding.
    TextView tvName;
    TextView tvValue;

    ConfigItemVH2(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ConfigItemVO2 data) {
        tvName.setText(data.getName());
        tvValue.setText(data.getValue());
    }

    /** Makes the rows for a Pandora data set. */
    public static final class Creator2 extends ViewHolderCreator {
        /** The rows report nothing of their own to the interact. */
        public Creator2(ItemInteract itemInteract) {
        }

        @Override
        public AbsViewHolder2<ConfigItemVO2> createViewHolder(ViewGroup parent) {
            return new ConfigItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_config_item, parent, false));
        }
    }
}
