/*
 * Looks up the three views of an info digest card in the given root view and stores them into the
 * holder's package fields. It fails at bind time if an id is missing or the view has the wrong
 * type, and unbind later clears the same fields.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class InfoVhContract$InfoVhDigest_ViewBinding implements Unbinder {
  private InfoVhContract.InfoVhDigest target;

  public InfoVhContract$InfoVhDigest_ViewBinding(InfoVhContract.InfoVhDigest target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_info_digest_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_info_digest_item_tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.vh_info_digest_item_tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoVhContract.InfoVhDigest target = this.target;
    // A second unbind finds target already null and throws. This works because target is nulled
    // before the fields, so each binding instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.tvInfo = null;
  }
}
