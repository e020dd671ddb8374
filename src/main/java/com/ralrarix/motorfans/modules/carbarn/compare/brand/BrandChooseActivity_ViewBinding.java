/*
 * Connects a BrandChooseActivity to its brand ListView, alphabet SideBar and title-bar back icon
 * and title, then drops those references on unbind. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set; the two-argument form
 * takes any root. Unbind clears target before the fields, so a repeat call throws.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.SideBar;

public class BrandChooseActivity_ViewBinding implements Unbinder {
  private BrandChooseActivity target;

  public BrandChooseActivity_ViewBinding(BrandChooseActivity target) {
    // The window's decor view is the root that contains every view placed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BrandChooseActivity_ViewBinding(BrandChooseActivity target, View source) {
    this.target = target;

    target.lvCarBrands = Utils.findRequiredViewAsType(source, R.id.brands_selector_lv_brands, "field 'lvCarBrands'", ListView.class);
    target.sideBarAlphaBets = Utils.findRequiredViewAsType(source, R.id.brands_selector_sidebar, "field 'sideBarAlphaBets'", SideBar.class);
    target.barImgBack = Utils.findRequiredViewAsType(source, R.id.bar_img_back, "field 'barImgBack'", ImageView.class);
    target.barTvTitle = Utils.findRequiredViewAsType(source, R.id.bar_tv_title, "field 'barTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCarBrands = null;
    target.sideBarAlphaBets = null;
    target.barImgBack = null;
    target.barTvTitle = null;
  }
}
