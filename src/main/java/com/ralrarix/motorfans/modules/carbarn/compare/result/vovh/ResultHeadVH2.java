package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorConfigEntity;
import com.ralrarix.motorfans.util.Transformation;

/**
 * A style's column head in the configuration table: name and price, with buttons to take the style
 * out of the table and to put another one in its place.
 */
public class ResultHeadVH2 extends AbsViewHolder2<MotorConfigEntity> {

    /** Told of the head's buttons. */
    public interface ItemInteract {
        void onDelete(int position);

        void onChange(int position);
    }

    TextView mTextName;
    TextView mTextPrice;
    ImageView mImageDelete;
    ImageView mImageChange;

    private final boolean editable;

    public ResultHeadVH2(View itemView, final ItemInteract interact, boolean editable) {
        super(itemView);
        this.editable = editable;
        mImageDelete.setOnClickListener(v -> {
            if (interact != null && getAdapterPosition() >= 0) interact.onDelete(getAdapterPosition());
        });
        mImageChange.setOnClickListener(v -> {
            if (interact != null && getAdapterPosition() >= 0) interact.onChange(getAdapterPosition());
        });
    }

    public static ResultHeadVH2 create(ViewGroup parent, ItemInteract interact, boolean editable) {
        return new ResultHeadVH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_compare_result_head, parent, false),
                interact, editable);
    }

    @Override
    public void setData(MotorConfigEntity entity) {
        mTextName.setText(entity.goodsCarName);
        mTextPrice.setText(Transformation.getPriceStrWithSymbol(entity.goodPrice));
        mImageDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        mImageChange.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /** Shows the delete button when the column can be taken out (another one stays). */
    public void setDeletable(boolean visible) {
        mImageDelete.setVisibility(editable && visible ? View.VISIBLE : View.GONE);
    }
}
