/*
 * Binds a GridPicCardVH2 holder's three picture slots, its title, the sub-item layout with its
 * count text, and the author, link and bottom views from one item view. The holder reads these
 * nine fields only after the constructor has filled them. unbind drops all nine references, along
 * with the target itself.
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

public class GridPicCardVH2_ViewBinding implements Unbinder {
  private GridPicCardVH2 target;

  /**
   * The three image ids are looked up in order pic1, pic2, pic3 into imgPic1 to imgPic3, so slot
   * order in the holder follows the layout ids. The count text and sub-item layout ids share names
   * with the ones SubPicCardVH2_ViewBinding binds, so a grid layout must contain both.
   */
  public GridPicCardVH2_ViewBinding(GridPicCardVH2 target, View source) {
    this.target = target;

    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic3, "field 'imgPic3'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_tv_title, "field 'tvTitle'", TextView.class);
    target.vPicSubItemLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'vPicSubItemLL'", LinearLayout.class);
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first so its fields can still be nulled after this.target
    // is cleared.
    GridPicCardVH2 target = this.target;
    // Guards against unbinding twice. Without it, a second call would throw a NullPointerException
    // on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;
    target.tvTitle = null;
    target.vPicSubItemLL = null;
    target.vPicSubItemPicNumTV = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
