/*
 * Binds the cover image, title, author, link and bottom views of a MainPicCardVH2 item to its
 * holder fields, and nulls them on unbind. The constructor fills all five before the holder uses
 * them. A second unbind throws.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class MainPicCardVH2_ViewBinding implements Unbinder {
  private MainPicCardVH2 target;

  /**
   * Each id lookup is required and typed. If a view is absent, or of another class than the one
   * passed, construction fails at once rather than on first use.
   */
  public MainPicCardVH2_ViewBinding(MainPicCardVH2 target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_tv_title, "field 'tvTitle'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    MainPicCardVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields keeps the double-unbind check valid even if the field
    // writes that follow are changed.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
