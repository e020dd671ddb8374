/*
 * Binds the six card views (three images, title, info and avatar) to the holder's fields, and
 * clears them on unbind. Each lookup checks that the id exists and has the stated type, and the
 * quoted field name shows up in the error if either check fails. Unbind drops the target first, so
 * a second call throws instead of clearing twice.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class StaggeredPicCardVH_ViewBinding implements Unbinder {
  private StaggeredPicCardVH target;

  public StaggeredPicCardVH_ViewBinding(StaggeredPicCardVH target, View source) {
    this.target = target;

    // The ids map one-to-one to fields, in the same order as unbind clears them.
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.vh_pic_staggered_item_pic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.vh_pic_staggered_item_pic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.vh_pic_staggered_item_pic3, "field 'imgPic3'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_staggered_item_tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.vh_pic_staggered_item_tv_info, "field 'tvInfo'", TextView.class);
    target.motorGenderView = Utils.findRequiredViewAsType(source, R.id.vh_pic_staggered_item_avatar, "field 'motorGenderView'", MotorGenderView.class);
  }

  @Override
  public void unbind() {
    StaggeredPicCardVH target = this.target;
    // Guards against unbinding a target whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from holding onto the views after unbind.
    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.motorGenderView = null;
  }
}
