/*
 * Binds the views of one motor entry: cover, name, label row, price, outer container, and three
 * label texts gathered into a list. unbind clears every field and the binding, so it can run once.
 */
package com.ralrarix.motorfans.modules.index.motor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class IndexMotorSubVH2_ViewBinding implements Unbinder {
  private IndexMotorSubVH2 target;

  public IndexMotorSubVH2_ViewBinding(IndexMotorSubVH2 target, View source) {
    this.target = target;

    target.indexMotorSubCover = Utils.findRequiredViewAsType(source, R.id.index_motor_sub_cover, "field 'indexMotorSubCover'", ImageView.class);
    target.indexMotorSubName = Utils.findRequiredViewAsType(source, R.id.index_motor_sub_name, "field 'indexMotorSubName'", TextView.class);
    target.indexMotorSubLabels = Utils.findRequiredViewAsType(source, R.id.index_motor_sub_labels, "field 'indexMotorSubLabels'", LinearLayout.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.index_motor_sub_price, "field 'mTextPrice'", TextView.class);
    target.vCarContainerFL = Utils.findRequiredViewAsType(source, R.id.index_collection_car_container, "field 'vCarContainerFL'", FrameLayout.class);
    // The three label lookups are all required, so none is null and the list always holds three
    // views in the order label 1, 2, 3. listFilteringNull returns a list that cannot be changed,
    // so adding to it throws.
    target.mLabelViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.index_motor_sub_label_1, "field 'mLabelViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.index_motor_sub_label_2, "field 'mLabelViewList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.index_motor_sub_label_3, "field 'mLabelViewList'", TextView.class)
    );
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, since the field is cleared before the views are.
    IndexMotorSubVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexMotorSubCover = null;
    target.indexMotorSubName = null;
    target.indexMotorSubLabels = null;
    target.mTextPrice = null;
    target.vCarContainerFL = null;
    target.mLabelViewList = null;
  }
}
