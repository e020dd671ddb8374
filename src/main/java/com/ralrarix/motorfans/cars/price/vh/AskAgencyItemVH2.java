/*
 * Binds one dealer (Agency) into a row with a check mark, name, address and three badges, and
 * reports taps by adapter position to an ItemInteract. The holder keeps the last bound Agency only
 * to flip its check state on a check-box tap. It changes nothing itself, so the check mark updates
 * only when setData runs again with the new state. Creator inflates the row and hands each holder
 * the same ItemInteract.
 */
package com.ralrarix.motorfans.cars.price.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import butterknife.BindView;
import butterknife.ButterKnife;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A dealer that can be asked for a price: a check box (chosen or not), its name, address, whether
 * it is a 4S shop, offers test rides, or has no car of the model.
 */
public class AskAgencyItemVH2 extends AbsViewHolder2<Agency> {

    @BindView(R.id.ll_container)
    LinearLayout vContainerLL;
    @BindView(R.id.iv_select)
    ImageView vSelectIV;
    @BindView(R.id.tv_name)
    TextView vNameTV;
    @BindView(R.id.tv_addr)
    TextView vAddrTV;
    @BindView(R.id.tv_4s)
    ImageView vAuthStatusTV;
    @BindView(R.id.tv_trail)
    TextView vTrailTV;
    @BindView(R.id.tv_no_car)
    TextView vNoCarTV;

    private final ItemInteract itemInteract;
    /**
     * Null until setData first runs, so a check-box tap before then is ignored.
     */
    private Agency data;

    public AskAgencyItemVH2(View itemView, ItemInteract itemInteract) {
        super(itemView);
        this.itemInteract = itemInteract;
        ButterKnife.bind(this, itemView);
        vSelectIV.setOnClickListener(v -> {
            if (data != null && itemInteract != null) {
                // Reports the opposite of the bound state; for example, a checked dealer reports
                // false.
                itemInteract.onCheckedChangedListener(getAdapterPosition(), !data.isCheck());
            }
        });
        vContainerLL.setOnClickListener(v -> {
            if (itemInteract != null) {
                // Unlike the check box, a row tap is reported even before any data is bound.
                itemInteract.onItemClickListener(getAdapterPosition());
            }
        });
    }

    @Override
    public void setData(Agency data) {
        this.data = data;
        vSelectIV.setImageResource(data.isCheck() ? R.drawable.ask_agency_selected : R.drawable.ask_agency_unselected);
        vNameTV.setText(data.shopName);
        vAddrTV.setText(data.getCompleteAddress());
        // Only the exact string "1" shows the 4S badge; null or any other value hides it.
        vAuthStatusTV.setVisibility("1".equals(data.is4s) ? View.VISIBLE : View.GONE);
        boolean trial = data.trialRunList != null && !data.trialRunList.isEmpty();
        vTrailTV.setVisibility(trial ? View.VISIBLE : View.GONE);
        // The no-car note shows only when the dealer has no test rides and goodId is non-empty. A
        // dealer with test rides never shows it.
        vNoCarTV.setVisibility(trial || TextUtils.isEmpty(data.goodId) ? View.GONE : View.VISIBLE);
    }

    /** Taps on a dealer row. */
    public interface ItemInteract {
        /** The check box was tapped: whether the dealer is now to be chosen. */
        void onCheckedChangedListener(int pos, boolean isSelect);

        void onItemClickListener(int pos);
    }

    public static class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AskAgencyItemVH2 createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_ask_agency_item, parent, false);
            return new AskAgencyItemVH2(view, itemInteract);
        }
    }
}
