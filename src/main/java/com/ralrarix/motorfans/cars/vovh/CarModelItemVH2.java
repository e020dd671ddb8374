/*
 * Binds one CarModelInfoEntity as a style row and routes its taps to ItemInteract: the row, ask
 * price, new-car sale and add-to-compare. The constructor wires every listener once. Each listener
 * reads the data field, which setData replaces on every bind, so a recycled row reports its
 * current style. The compare state lives on the entity, so once a style is added its button stays
 * disabled across rebinds. Creator inflates the layout and gives every holder the same interact.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.util.Transformation;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A style of the model: its group's header (first style of a group), name, sale state, guide
 * price, and the ask-price / compare buttons; a style with a new-car offer shows the offer's buttons.
 */
public class CarModelItemVH2 extends AbsViewHolder2<CarModelInfoEntity> {

    public interface ItemInteract {
        void onAddCompareClick(TextView vAddComparanTextView, MotorStyleModelEntity entity);

        void onAskClick(CarModelInfoEntity entity);

        void onItemClick(MotorStyleModelEntity entity);

        void onSaleClick(CarModelInfoEntity entity);
    }

    // Bound by CarModelItemVH2_ViewBinding.
    TextView vModelNameTV;
    TextView vStatueTV;
    TextView vPriceNowTV;
    FlexboxLayout vFlowlayout;
    TextView vPricePreTV;
    TextView vAskPriceTV;
    TextView vCompareTV;
    View vContainerView;
    TextView vGroupNameTV;
    View vBottomSaleInfoLL;
    TextView vSaleBtnTV;
    TextView vSaleAskBtnTV;

    private CarModelInfoEntity data;

    /**
     * The listeners are set here, once per holder, and each one ignores a tap until setData has
     * supplied data.
     */
    CarModelItemVH2(View itemView, ItemInteract interact) {
        super(itemView);
        vContainerView.setOnClickListener(v -> {
            if (data != null && interact != null) interact.onItemClick(data);
        });
        // One listener serves both ask buttons, so either button reports the same onAskClick with
        // the bound entity.
        View.OnClickListener ask = v -> {
            if (data != null && interact != null) interact.onAskClick(data);
        };
        vAskPriceTV.setOnClickListener(ask);
        vSaleAskBtnTV.setOnClickListener(ask);
        vSaleBtnTV.setOnClickListener(v -> {
            if (data != null && interact != null) interact.onSaleClick(data);
        });
        vCompareTV.setOnClickListener(v -> {
            // A style that is already added ignores the tap, so the interact is called at most
            // once per style while the entity's flag stays set.
            if (data == null || data.isAddIntoCompare()) return;
            if (interact != null) interact.onAddCompareClick(vCompareTV, data);
            // The flag is set after the callback and the button is redrawn at once. The row
            // therefore shows "added" and is disabled without waiting for a rebind.
            data.setAddIntoCompare(true);
            showCompare();
        });
    }

    @Override
    public void setData(CarModelInfoEntity data) {
        this.data = data;
        // Rows whose group name is null or empty hide the group header.
        vGroupNameTV.setVisibility(TextUtils.isEmpty(data.getGroupName()) ? View.GONE : View.VISIBLE);
        vGroupNameTV.setText(data.getGroupName());
        vModelNameTV.setText(data.getGoodsCarName());
        // The sale status picks the label: stopped, coming, or on sale for every other value,
        // including unknown codes.
        int state = data.getSaleStatus() == MotorStyleModelEntity.SALE_STATUS_STOPPED ? R.string.car_model_state_stopped
                : data.getSaleStatus() == MotorStyleModelEntity.SALE_STATUS_COMING ? R.string.car_model_state_coming
                : R.string.car_model_state_on_sale;
        vStatueTV.setText(state);
        vPriceNowTV.setText(Transformation.getPriceStrWithSymbol(data.getGoodPrice()));
        // The earlier price and the tag flow are always hidden in this row.
        vPricePreTV.setVisibility(View.GONE);
        vFlowlayout.setVisibility(View.GONE);
        // Only the exact string "1" counts as a valid offer. Then the sale bar shows and the plain
        // ask button hides; any other value does the reverse.
        boolean offer = "1".equals(data.tradeIsValid);
        vBottomSaleInfoLL.setVisibility(offer ? View.VISIBLE : View.GONE);
        vAskPriceTV.setVisibility(offer ? View.GONE : View.VISIBLE);
        showCompare();
    }

    /**
     * This reads data, so it must run only after setData, or from a tap that has already checked
     * data.
     */
    private void showCompare() {
        vCompareTV.setText(data.isAddIntoCompare() ? R.string.car_model_compare_added : R.string.car_model_compare_add);
        vCompareTV.setEnabled(!data.isAddIntoCompare());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract itemInteract;

        public Creator(ItemInteract itemInteract) {
            this.itemInteract = itemInteract;
        }

        @Override
        public AbsViewHolder2<CarModelInfoEntity> createViewHolder(ViewGroup parent) {
            return new CarModelItemVH2(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_car_model_item, parent, false), itemInteract);
        }
    }
}
