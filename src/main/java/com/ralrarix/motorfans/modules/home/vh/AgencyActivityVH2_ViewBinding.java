/*
 * Binds six view fields of the holder, from a cover image to a delete row, by id from its item
 * view, and clears them on unbind. Every id must exist in the layout with the class its field
 * declares.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.DynamicHeightImageView;

public class AgencyActivityVH2_ViewBinding implements Unbinder {
  private AgencyActivityVH2 target;

  public AgencyActivityVH2_ViewBinding(AgencyActivityVH2 target, View source) {
    this.target = target;

    // The cover uses the app's DynamicHeightImageView, so iv_cover must be that class or the
    // lookup throws.
    target.mImageCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mImageCover'", DynamicHeightImageView.class);
    target.mFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'mFlexBoxLayout'", FlexboxLayout.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextLocation'", TextView.class);
    target.mTextOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'mTextOver'", TextView.class);
    // vDeleteLL is typed LinearLayout, so the ll_delete view must be a LinearLayout or a subclass
    // of it.
    target.vDeleteLL = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'vDeleteLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgencyActivityVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mImageCover = null;
    target.mFlexBoxLayout = null;
    target.mTextName = null;
    target.mTextLocation = null;
    target.mTextOver = null;
    target.vDeleteLL = null;
  }
}
