/*
 * Wires the views of a NeoMotorItemVH2 row into its fields and later clears them, following the
 * ButterKnife Unbinder pattern. The constructor looks up each view by resource id under the given
 * source view and assigns it to the matching field of the target. unbind drops those references
 * and forgets the target, so it can run only once per binding.
 */
package com.ralrarix.motorfans.cars.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class NeoMotorItemVH2_ViewBinding implements Unbinder {
    private NeoMotorItemVH2 target;

    public NeoMotorItemVH2_ViewBinding(NeoMotorItemVH2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted field name appears in that error message.
        target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvConfigs = Utils.findRequiredViewAsType(source, R.id.vh_neo_motor_configs, "field 'tvConfigs'", TextView.class);
        target.tvEssay = Utils.findRequiredViewAsType(source, R.id.vh_neo_motor_essay, "field 'tvEssay'", TextView.class);
        target.tvPics = Utils.findRequiredViewAsType(source, R.id.vh_neo_motor_pics, "field 'tvPics'", TextView.class);
    }

    @Override
    public void unbind() {
        NeoMotorItemVH2 target = this.target;
        // A null target means a previous unbind already ran, so a second call fails here rather
        // than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTip = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvSymbol = null;
        target.tvPrice = null;
        target.tvConfigs = null;
        target.tvEssay = null;
        target.tvPics = null;
    }
}
