/*
 * Binds a motor model row for the car lists. One of two Creators inflates its layout, the
 * constructor hooks a click on the whole row, and setData fills the picture, name, price,
 * test-ride tag, style count and subsidy tip from a MotorInfoVo. setData also keeps the VO in
 * data, which the click listener reads, so a tap before the first bind does nothing. The
 * ItemInteract given to a Creator is shared by every row that Creator makes and may be null.
 */
package com.ralrarix.motorfans.modules.carbarn.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVo;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * A motor model row: picture, name, price, test-ride tag, style count and subsidy tip. A tap goes
 * to the interact.
 */
public class MotorInfoBarVH extends AbsViewHolder2<MotorInfoVo> {
    @BindView(R.id.motor_info_bar_pic)
    ImageView mImagePic;
    @BindView(R.id.motor_info_bar_name)
    TextView mTextName;
    @BindView(R.id.motor_info_bar_price)
    TextView mTextPrice;
    @BindView(R.id.motor_info_tag_trail)
    TextView mTagTrail;
    @BindView(R.id.motor_info_bar_car_cnt)
    TextView vCarCnt;
    @BindView(R.id.img_tip)
    TextView imgTip;

    private final ItemInteract interact;
    private MotorInfoVo data;

    private MotorInfoBarVH(View itemView, ItemInteract interact) {
        super(itemView);
        this.interact = interact;
        // The listener is set once per holder and reads the field data at tap time, so it follows
        // whichever VO the recycled row was last bound to.
        itemView.setOnClickListener(v -> {
            if (interact != null && data != null) interact.navigate2Detail(data);
        });
    }

    @Override
    public void setData(MotorInfoVo data) {
        this.data = data;
        ImageLoader.Factory.with(getContext()).lazy(mImagePic, data.getGoodPic());
        mTextName.setText(data.getGoodName());
        mTextPrice.setText(data.getPriceText());
        mTagTrail.setVisibility(data.canTrial() ? View.VISIBLE : View.GONE);
        // The style count is shown only when it is positive. Zero or a negative count hides the
        // view rather than showing "0".
        if (data.getCarCount() > 0) {
            vCarCnt.setVisibility(View.VISIBLE);
            vCarCnt.setText(getContext().getString(R.string.motor_info_bar_car_count, data.getCarCount()));
        } else {
            vCarCnt.setVisibility(View.GONE);
        }
        String subsidy = data.strSubsidy();
        // A null or empty subsidy hides the tip. The text is set either way, so a recycled row
        // never keeps the previous row's subsidy.
        imgTip.setVisibility(TextUtils.isEmpty(subsidy) ? View.GONE : View.VISIBLE);
        imgTip.setText(subsidy);
    }

    public interface ItemInteract {
        void navigate2Detail(MotorInfoVo vo);
    }

    /** Rows of the hot, label and search lists. */
    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MotorInfoVo> createViewHolder(ViewGroup parent) {
            return new MotorInfoBarVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_motor_info_bar, parent, false), interact);
        }
    }

    /** Rows of the brand page's list, which sit under series headers. */
    public static final class Creator3 extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator3(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MotorInfoVo> createViewHolder(ViewGroup parent) {
            return new MotorInfoBarVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_vh_motor_info_bar3, parent, false), interact);
        }
    }
}
