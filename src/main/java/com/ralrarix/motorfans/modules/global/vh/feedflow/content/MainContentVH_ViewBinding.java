/*
 * Fills the five view fields of a MainContentVH (title, content, author, link, bottom) from an
 * item view and releases them again. The ids match the ones MainContentVH2_ViewBinding uses, so
 * both holders need the same layout ids. Bind in the constructor first, then call unbind at most
 * once.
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

public class MainContentVH_ViewBinding implements Unbinder {
  private MainContentVH target;

  /**
   * Every lookup is required: if the layout lacks one of these ids, or holds a different view type
   * there, construction throws instead of leaving a field null.
   */
  public MainContentVH_ViewBinding(MainContentVH target, View source) {
    this.target = target;

    target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_title, "field 'vTitleTV'", TextView.class);
    target.vContentTV = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_tv_content, "field 'vContentTV'", TextView.class);
    target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView2.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_content_main_item_bottom, "field 'bottomView'", HomeFeedItemBottomView.class);
  }

  @Override
  public void unbind() {
    MainContentVH target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleTV = null;
    target.vContentTV = null;
    target.authorCertifyView = null;
    target.linkView = null;
    target.bottomView = null;
  }
}
