/*
 * Shows one car model in a list: picture, display name, optional cylinder text and price, all read
 * from a CarItemVO on each bind. A tap on the row goes to ItemInteract.navigate2Detail with the
 * item last bound, and the Creator hands the same interact to every holder it builds.
 */
package com.ralrarix.motorfans.modules.global.vh.car;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh.AbsViewHolder;
import com.ralrarix.motorfans.common.base.adapter.vh.ViewHolderCreator;
import com.ralrarix.motorfans.common.utils.ImageLoader;

/**
 * Description:车款更多列表item
 *
 */
public class CarItemVH extends AbsViewHolder<CarItemVO> {
    @BindView(R.id.iv_car)
    ImageView carIV;
    @BindView(R.id.tv_name_car)
    TextView carNameTV;
    @BindView(R.id.tv_cylinder_car)
    TextView carCylinderTV;
    @BindView(R.id.tv_car_price)
    TextView carPriceTV;

    private CarItemVO item;
    private final ItemInteract interact;

    public CarItemVH(View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The listener is set once and reads the item field at tap time, so after a rebind it
        // reports the new item; taps before the first bind, or with no interact, are ignored.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != CarItemVH.this.interact && null != item) {
                    CarItemVH.this.interact.navigate2Detail(item);
                }
            }
        });
    }


    @Override
    public void setData(CarItemVO data) {
        this.item = data;

        ImageLoader.Factory.with(carIV.getContext()).loadImg(carIV, item.getCarPicUrl(), R.drawable.colorCommentBg);

        carNameTV.setText(item.getDisplayName());

        // The cylinder text is hidden for a null or empty value and shown again otherwise, so a
        // recycled holder does not keep a GONE state from an earlier item.
        if (TextUtils.isEmpty(item.getGoodCylinder())) {
            carCylinderTV.setVisibility(View.GONE);
        } else {
            carCylinderTV.setVisibility(View.VISIBLE);
            carCylinderTV.setText(item.getGoodCylinder());

        }

        carPriceTV.setText(item.getDisplayPrice());
    }

    public interface ItemInteract {
        void navigate2Detail(CarItemVO item);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder createViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_choose, null);
            return new CarItemVH(view, interact);
        }

    }
}
