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

/**
 * Same nine bindings as GridPicCardVH2_ViewBinding, targeting GridPicCardVH.
 */
public class GridPicCardVH_ViewBinding implements Unbinder {
  private GridPicCardVH target;

  public GridPicCardVH_ViewBinding(GridPicCardVH target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the type differs, so all nine views
    // must be present.
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_pic3, "field 'imgPic3'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_tv_title, "field 'tvTitle'", TextView.class);
    target.vPicSubItemLL = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_ll, "field 'vPicSubItemLL'", LinearLayout.class);
    // This id uses the vo_ prefix. It must match the layout exactly.
    target.vPicSubItemPicNumTV = Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_grid_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    GridPicCardVH target = this.target;
    // Nulling target first makes a second unbind() throw rather than silently run again.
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
