/*
 * Looks up the title text, content text, author, link and bottom views of a MainContentVH2 item by
 * id and stores them in the holder's fields, then clears those fields on unbind. The constructor
 * must run before the holder reads any of the five fields. unbind nulls the same five fields and
 * works only once.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemBottomView;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView2;

public class MainContentVH2_ViewBinding implements Unbinder {
  private MainContentVH2 target;

  /**
   * source is the holder's inflated item view. Each lookup searches its tree for the id and casts
   * the result to the class given. A missing id or a wrong view type throws, and the quoted field
   * name goes into the message.
   */
  public MainContentVH2_ViewBinding(MainContentVH2 target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_title, "field 'vTitleTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_content, "field 'vContentTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    MainContentVH2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a second unbind call fails the null check above.
    this.target = null;

    target.vTitleTV = null;
    target.vContentTV = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
