/*
 * Shows one recommended model as a list row and routes taps on the row to a listener. Creator
 * inflates the row layout and passes its listener, possibly null, to each holder it makes. setData
 * stores the row and loads its picture and name. The click listener is set once in the constructor
 * and reads the stored row, so a tap before any setData does nothing. ItemInteract narrows the tap
 * to an id: its default onItemClick forwards the row's getId to navigate2Detail.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * One recommended model: picture and name; a tap goes to the interact.
 */
public class CarRecommendItemVH2 extends AbsViewHolder2<CarRecommendItemVO2> {
    @BindView(R.id.vh_recommend_brand_img_logo)
    ImageView vCarIV;
    @BindView(R.id.vh_recommend_brand_tv_name)
    TextView vCarNameTV;

    /**
     * The last row bound. The click listener reads it at tap time, so a recycled holder reports
     * the row it shows now.
     */
    private CarRecommendItemVO2 data;

    private CarRecommendItemVH2(View itemView, OnItemClick interact) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            // A tap needs both a listener and a bound row; otherwise it is dropped.
            if (interact != null && data != null) interact.onItemClick(data);
        });
    }

    @Override
    public void setData(CarRecommendItemVO2 data) {
        this.data = data;
        ImageLoader.Factory.with(getContext()).lazy(vCarIV, data.getGoodPic());
        vCarNameTV.setText(data.getMotorName());
    }

    /** A tap on a row, with the whole row (e.g. an ad's id). */
    public interface OnItemClick {
        void onItemClick(CarRecommendItemVO2 vo);
    }

    /** A tap on a row that opens the model by its id. */
    public interface ItemInteract extends OnItemClick {
        void navigate2Detail(String id);

        @Override
        default void onItemClick(CarRecommendItemVO2 vo) {
            // An implementer that only needs the id overrides navigate2Detail alone. Ad rows take
            // this path too unless onItemClick itself is overridden.
            navigate2Detail(vo.getId());
        }
    }

    public static final class Creator extends ViewHolderCreator {
        private final OnItemClick interact;

        public Creator(OnItemClick interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<CarRecommendItemVO2> createViewHolder(ViewGroup parent) {
            // attachToRoot is false, so the inflater only uses parent for layout params and does
            // not add the row to it.
            return new CarRecommendItemVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_car_recommend_item, parent, false), interact);
        }
    }
}
