/*
 * Shows one motorcycle style item as a list row and reports taps on it. The Creator inflates the
 * row layout and builds each holder with the same ItemInteract callback. setData fills the image,
 * name, price and trial tag and keeps the item in a field. The click listener, attached once in
 * the constructor, reads that field, so a tap passes the most recently bound item to
 * navigate2Detail.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorStyleInfoVO;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

public class MotorStyleInfoVH extends AbsViewHolder2<MotorStyleInfoVO> {

    @BindView(R.id.motor_info_bar_pic)
    ImageView mImagePic;
    @BindView(R.id.motor_info_bar_name)
    TextView mTextName;
    @BindView(R.id.motor_info_bar_price)
    TextView mTextPrice;
    @BindView(R.id.motor_info_tag_trail)
    TextView mTagTrail;

    /**
     * Set by setData and read by the click listener; stays null until the first bind.
     */
    private MotorStyleInfoVO motorStyleInfo;

    private final ItemInteract interact;

    /**
     * A tap before any setData, or when no ItemInteract was given, does nothing because both are
     * checked for null.
     */
    MotorStyleInfoVH(final View itemView, final ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != MotorStyleInfoVH.this.interact && null != motorStyleInfo) {
                    MotorStyleInfoVH.this.interact.navigate2Detail(motorStyleInfo);
                }
            }
        });
    }

    @Override
    public void setData(MotorStyleInfoVO data) {
        this.motorStyleInfo = data;
        ImageLoader.Factory.with(mImagePic).foobar(mImagePic, motorStyleInfo.getGoodPic(), 2);
        // When the item can be tried, the name gets 40 dp of right padding while the trial tag is
        // shown. Resetting it to 0 otherwise matters because holders are reused for other items.
        mTextName.setPadding(0, 0, data.canTrial() ? DisplayUtils.convertDpToPx(getContext(), 40.0F) : 0, 0);
        mTextName.setText(motorStyleInfo.getBrandAndMotorName());
        mTextPrice.setText(motorStyleInfo.getPriceString());
        DisplayUtils.setVisibility(data.canTrial() ? View.VISIBLE : View.GONE, mTagTrail);
    }

    public interface ItemInteract {
        void navigate2Detail(MotorStyleInfoVO info);
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(MotorStyleInfoVH.ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MotorStyleInfoVO> createViewHolder(ViewGroup parent) {
            // attachToRoot is false so the list can attach the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_motor_info_bar, parent, false);
            // The value stored under this key is a fresh empty Object.
            view.setTag(R.id.hot_motor_view, new Object());
            return new MotorStyleInfoVH(view, interact);
        }


    }
}
