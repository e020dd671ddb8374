/*
 * Looks up twelve child views of a people-search list item by id and assigns them to the view
 * holder's fields, then nulls all twelve on unbind. Every lookup is required, so an item layout
 * missing any of these ids fails while binding instead of leaving a field null. The binder holds
 * the view holder in target until unbind, and a second unbind throws.
 */
package com.ralrarix.motorfans.map.vovh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class MapSearchPeopleVH2_ViewBinding implements Unbinder {
  private MapSearchPeopleVH2 target;

  public MapSearchPeopleVH2_ViewBinding(MapSearchPeopleVH2 target, View source) {
    this.target = target;

    target.motorGenderView = Utils.findRequiredViewAsType(source, R.id.motor_gender_view, "field 'motorGenderView'", CircleImageView.class);
    target.v_img = Utils.findRequiredViewAsType(source, R.id.v_img, "field 'v_img'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
    target.tvAuthorMotor = Utils.findRequiredViewAsType(source, R.id.tv_author_motor, "field 'tvAuthorMotor'", TextView.class);
    target.tvAuthorMarker = Utils.findRequiredViewAsType(source, R.id.tv_author_marker, "field 'tvAuthorMarker'", TextView.class);
    target.ivHello = Utils.findRequiredViewAsType(source, R.id.iv_hello, "field 'ivHello'", ImageView.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
    // findRequiredView is untyped here, so any View is accepted for layoutHelloClick, unlike the
    // typed lookups around it.
    target.layoutHelloClick = Utils.findRequiredView(source, R.id.layout_hello_click, "field 'layoutHelloClick'");
    target.layoutHello = Utils.findRequiredViewAsType(source, R.id.layout_hello, "field 'layoutHello'", FrameLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The id is iv_telephone but the field is mImagePhone; the quoted string names the field, so a
    // failure message points at mImagePhone.
    target.mImagePhone = Utils.findRequiredViewAsType(source, R.id.iv_telephone, "field 'mImagePhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapSearchPeopleVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the null check above
    // instead of clearing again.
    this.target = null;

    // Nulling each field drops the view holder's references to the item views.
    target.motorGenderView = null;
    target.v_img = null;
    target.tvAuthorName = null;
    target.ivFirst = null;
    target.tvAuthorMotor = null;
    target.tvAuthorMarker = null;
    target.ivHello = null;
    target.tvHello = null;
    target.layoutHelloClick = null;
    target.layoutHello = null;
    target.tvDistance = null;
    target.mImagePhone = null;
  }
}
