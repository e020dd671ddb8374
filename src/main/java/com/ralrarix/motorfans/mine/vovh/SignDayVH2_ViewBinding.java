/*
 * ButterKnife Unbinder for SignDayVH2 that assigns the date text and two image views found in an
 * item view, and clears those fields again on unbind.
 */
package com.ralrarix.motorfans.mine.vovh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SignDayVH2_ViewBinding implements Unbinder {
    private SignDayVH2 target;

    public SignDayVH2_ViewBinding(SignDayVH2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted string names the field in that error.
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTextDate'", TextView.class);
        target.mImageGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mImageGift'", ImageView.class);
        target.imgSigned = Utils.findRequiredViewAsType(source, R.id.vh_sign_img_signed, "field 'imgSigned'", ImageView.class);
    }

    @Override
    public void unbind() {
        SignDayVH2 target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextDate = null;
        target.mImageGift = null;
        target.imgSigned = null;
    }
}
