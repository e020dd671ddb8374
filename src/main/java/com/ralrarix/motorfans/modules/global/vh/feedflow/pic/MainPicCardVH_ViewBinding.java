/*
 * Fills a MainPicCardVH holder's cover image, title, author, link and bottom fields from its item
 * view, then clears them on unbind. The layout ids and field names are the same as in
 * MainPicCardVH2_ViewBinding, so one item layout serves both. The bind comes first, and unbind may
 * be called at most once.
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

public class MainPicCardVH_ViewBinding implements Unbinder {
  private MainPicCardVH target;

  /**
   * Lookups use the vh_pic_main_item ids. Each one searches source's tree, checks the view against
   * the given class and throws if it is absent or of another type.
   */
  public MainPicCardVH_ViewBinding(MainPicCardVH target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_pic, "field 'imgCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_tv_title, "field 'tvTitle'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_main_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    MainPicCardVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released so that any later unbind hits the check above.
    this.target = null;

    target.imgCover = null;
    target.tvTitle = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
