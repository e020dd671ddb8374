/*
 * Butter Knife binding for the ask-price form. The constructor finds each required view under a
 * root view, casts it, and assigns it to a field of the activity. Two tab views also get click
 * listeners that forward to the activity's onTabClick. The binding keeps those two views so that
 * unbind can null every bound field, detach both listeners and drop its own references. unbind
 * works once; a second call throws.
 */
package com.ralrarix.motorfans.cars.price;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.bar.BarStyle4;

public class MotorAskPriceActivity_ViewBinding implements Unbinder {
  private MotorAskPriceActivity target;

  /**
   * Kept only so unbind can remove the listener set on the recommend tab.
   */
  private View recommendView;

  /**
   * Same purpose as recommendView, for the nearby tab.
   */
  private View nearByView;

  public MotorAskPriceActivity_ViewBinding(MotorAskPriceActivity target) {
    // Searches the whole window's decor view, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public MotorAskPriceActivity_ViewBinding(final MotorAskPriceActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener.
    View view;
    // The quoted description appears only in the exception raised when the id is missing or has
    // the wrong type. Its field name, such as 'vTitleBar', need not match the field actually
    // assigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'vTitleBar'", BarStyle4.class);
    target.chooseCarHint = Utils.findRequiredViewAsType(source, R.id.tv_choose_car, "field 'vChooseCarTV'", TextView.class);
    target.chooseContainer = Utils.findRequiredViewAsType(source, R.id.fl_choose_container, "field 'vChooseCarFL'", FrameLayout.class);
    target.carContainer = Utils.findRequiredViewAsType(source, R.id.rl_car_container, "field 'vCarContainerRL'", RelativeLayout.class);
    target.carImage = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
    target.carNameText = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'vCarNameTV'", TextView.class);
    target.carPriceText = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'vCarPriceTV'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'vNameET'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'vTelETT'", EditText.class);
    target.cityContainer = Utils.findRequiredViewAsType(source, R.id.ll_city_container, "field 'vCityContainerLL'", LinearLayout.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'vCityTV'", TextView.class);
    target.askButton = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'vAskTV'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'vRuleTV'", TextView.class);
    target.agencyList = Utils.findRequiredViewAsType(source, R.id.rv_agency_list, "field 'vRecyclerView'", RecyclerView.class);
    target.vAgencyTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_agency_title, "field 'vAgencyTitleTV'", TextView.class);
    // The lookup and the cast are split here because the untyped view is also needed to attach a
    // listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'vRecommendTV' and method 'onTabClick'");
    target.recommendTab = Utils.castView(view, R.id.tv_recommend, "field 'vRecommendTV'", TextView.class);
    recommendView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before it re-arms, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tabs call the same handler with the clicked view, so onTabClick must tell recommend
        // from nearby by that argument.
        target.onTabClick(v);
      }
    });
    // Same lookup, cast and listener steps as the recommend tab, for the nearby tab.
    view = Utils.findRequiredView(source, R.id.tv_nearby, "field 'vNearByTV' and method 'onTabClick'");
    target.nearbyTab = Utils.castView(view, R.id.tv_nearby, "field 'vNearByTV'", TextView.class);
    nearByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'vTabLL'", LinearLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'vEmptyText'", TextView.class);
    target.vSaleInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sale_info, "field 'vSaleInfoLL'", LinearLayout.class);
    target.vSaleTV = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'vSaleTV'", TextView.class);
    target.vSaleAskTV = Utils.findRequiredViewAsType(source, R.id.tv_sale_ask, "field 'vSaleAskTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local first so the check below can detect a repeated unbind.
    MotorAskPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.chooseCarHint = null;
    target.chooseContainer = null;
    target.carContainer = null;
    target.carImage = null;
    target.carNameText = null;
    target.carPriceText = null;
    target.nameEdit = null;
    target.phoneText = null;
    target.cityContainer = null;
    target.cityText = null;
    target.askButton = null;
    target.ruleText = null;
    target.agencyList = null;
    target.vAgencyTitleTV = null;
    target.recommendTab = null;
    target.nearbyTab = null;
    target.tabLayout = null;
    target.emptyText = null;
    target.vSaleInfoLL = null;
    target.vSaleTV = null;
    target.vSaleAskTV = null;

    // Each anonymous listener holds the final target, so clearing it stops the views from keeping
    // the activity reachable.
    recommendView.setOnClickListener(null);
    recommendView = null;
    nearByView.setOnClickListener(null);
    nearByView = null;
  }
}
