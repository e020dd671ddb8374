/*
 * Shows one certified motorcycle as a list row: Creator inflates app_vh_motor_certify and hands
 * the same ItemInteract to each new holder, setData fills the image and the two text views from a
 * MotorCertifyVO2, and a tap anywhere on the row calls navigate2MotorCertify when a callback was
 * given. The constructor reads imgMotor right after super(view), so the annotated views must
 * already be bound by then.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.utils.ImageLoader;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Desc: 摩托车认证
 **/
public class MotorCertifyVH2 extends AbsViewHolder2<MotorCertifyVO2> {

    @BindView(R.id.vh_motor_certify_img_motor)
    ImageView imgMotor;
    @BindView(R.id.vh_motor_certify_tv_section)
    TextView tvSection;
    @BindView(R.id.vh_motor_certify_tv_motor)
    TextView tvMotor;

    private MotorCertifyVO2 data;

    private final ItemInteract interact;

    public MotorCertifyVH2(View view, ItemInteract interact) {
        super(view);
        this.interact = interact;

        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // The check reads the field and the call uses the captured parameter; both hold
                // the same final reference, so a null callback makes the tap do nothing.
                if (MotorCertifyVH2.this.interact != null) {
                    interact.navigate2MotorCertify();
                }
            }
        });

        // setElevation exists only from API 21, so older devices skip the shadow; the value is in
        // pixels, not dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0+ 设置Z轴阴影高度
            imgMotor.setElevation(2);
        }
    }

    @Override
    public void setData(MotorCertifyVO2 data) {
        this.data = data;

        // MultiTransformation applies its steps in order: the picture is center-cropped to the
        // view first, then its corners are rounded with a 6 pixel radius, so the rounding follows
        // the cropped edge.
        ImageLoader.Factory.with(imgMotor)
                .custom(imgMotor, new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(6))))
                .loadImg(imgMotor, data.motorImage(), R.drawable.motor_moren);

        tvMotor.setText(data.motorName());
        tvSection.setText(data.sectionName());
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MotorCertifyVO2> createViewHolder(ViewGroup parent) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_motor_certify, parent, false);

            return new MotorCertifyVH2(rootView, interact);
        }
    }

    public interface ItemInteract {
        void navigate2MotorCertify();
    }
}
