/*
 * Wires the nine view fields of a GridPicCardVH from an item view and detaches them on unbind. It
 * reads the same layout ids as GridPicCardVH2_ViewBinding but stores them under other field names,
 * such as firstPic and countText. A change to a grid item id therefore has to hold for both
 * holders.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.pic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class GridPicCardVH_ViewBinding implements Unbinder {
  private GridPicCardVH target;

  /**
   * The quoted text in each call must match the field it fills, because a failed lookup or cast
   * reports that text. Renaming a field without updating the string makes the message point to the
   * wrong field.
   */
  public GridPicCardVH_ViewBinding(GridPicCardVH target, View source) {
    this.target = target;

    target.firstPic = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic1, "field 'firstPic'", ImageView.class);
    target.secondPic = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic2, "field 'secondPic'", ImageView.class);
    target.thirdPic = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic3, "field 'thirdPic'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_tv_title, "field 'title'", TextView.class);
    target.subItemLayout = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'subItemLayout'", LinearLayout.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'countText'", TextView.class);
    target.authorView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_author, "field 'authorView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    GridPicCardVH target = this.target;
    // Unbind is one-shot: after the first call target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPic = null;
    target.secondPic = null;
    target.thirdPic = null;
    target.title = null;
    target.subItemLayout = null;
    target.countText = null;
    target.authorView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
