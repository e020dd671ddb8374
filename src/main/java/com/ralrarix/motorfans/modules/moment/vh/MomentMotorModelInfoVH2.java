/*
 * Shows a motor model's full name and formatted price from a MomentMotorModelInfoVO2 in two
 * TextViews. Both values are CharSequence, so any styling spans they carry reach the views
 * unchanged. The holder has no click handling, and its ItemInteract declares no methods.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MomentMotorModelInfoVH2 extends AbsViewHolder2<MomentMotorModelInfoVO2> {

    @BindView(R.id.vh_moment_motor_model_name)
    TextView tvModelName;

    @BindView(R.id.vh_moment_motor_model_price)
    TextView tvModelPrice;

    private final ItemInteract interact;

    public interface ItemInteract {
    }

    private MomentMotorModelInfoVO2 data;

    public MomentMotorModelInfoVH2(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
    }

    @Override
    public void setData(MomentMotorModelInfoVO2 data) {
        // data must not be null; both getters are called on it directly.
        this.data = data;
        tvModelName.setText(data.getFullMotorModelName());
        // The price comes already formatted from the data; no formatting is done here.
        tvModelPrice.setText(data.getFormatPrice());

    }

    public static final class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @NonNull
        @Override
        public AbsViewHolder2<MomentMotorModelInfoVO2> createViewHolder(ViewGroup viewGroup) {
            // Inflates with attachToRoot false, so the RecyclerView can add the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_vh_moment_motor_model_info, viewGroup, false);
            return new MomentMotorModelInfoVH2(view, this.interact);
        }
    }
}
