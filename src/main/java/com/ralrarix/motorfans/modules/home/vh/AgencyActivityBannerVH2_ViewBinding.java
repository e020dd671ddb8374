/*
 * Binds a card, an auto-looping banner and two text views of the holder from its item view, and
 * clears all four on unbind.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ui.widget.banner.AutoLooperBanner;

public class AgencyActivityBannerVH2_ViewBinding implements Unbinder {
  private AgencyActivityBannerVH2 target;

  public AgencyActivityBannerVH2_ViewBinding(AgencyActivityBannerVH2 target, View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", AutoLooperBanner.class);
    target.mTextMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTextMore'", TextView.class);
    // mTextTitle is bound to the id tv_name, so the layout must contain that id rather than one
    // named after the title.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AgencyActivityBannerVH2 target = this.target;
    // Unbinding twice throws instead of clearing fields on a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.mBanner = null;
    target.mTextMore = null;
    target.mTextTitle = null;
  }
}
