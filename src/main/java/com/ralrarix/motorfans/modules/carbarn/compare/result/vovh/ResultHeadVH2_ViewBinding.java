/*
 * Finds a result head item's name and price texts and its delete and change images in the given
 * view and assigns them to the holder. Unbind drops all four references and throws if repeated.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.result.vovh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ResultHeadVH2_ViewBinding implements Unbinder {
  private ResultHeadVH2 target;

  public ResultHeadVH2_ViewBinding(ResultHeadVH2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the item view or the view is not of the
    // expected class, so the layout must contain all four.
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.result_car_head_name, "field 'mTextName'", TextView.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.result_car_head_price, "field 'mTextPrice'", TextView.class);
    target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.result_car_head_praise_delete, "field 'mImageDelete'", ImageView.class);
    target.mImageChange = Utils.findRequiredViewAsType(source, R.id.result_car_head_change, "field 'mImageChange'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultHeadVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mTextPrice = null;
    target.mImageDelete = null;
    target.mImageChange = null;
  }
}
