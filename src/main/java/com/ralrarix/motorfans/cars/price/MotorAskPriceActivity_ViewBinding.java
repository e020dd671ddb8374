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
   * Kept so unbind can detach the click listeners. Each listener captures target and would
   * otherwise keep the activity reachable from its view.
   */
  private View recommendView;

  private View nearByView;

  public MotorAskPriceActivity_ViewBinding(MotorAskPriceActivity target) {
    // Uses the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MotorAskPriceActivity_ViewBinding(final MotorAskPriceActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'vTitleBar'", BarStyle4.class);
    target.vChooseCarTV = Utils.findRequiredViewAsType(source, R.id.tv_choose_car, "field 'vChooseCarTV'", TextView.class);
    target.vChooseCarFL = Utils.findRequiredViewAsType(source, R.id.fl_choose_container, "field 'vChooseCarFL'", FrameLayout.class);
    target.vCarContainerRL = Utils.findRequiredViewAsType(source, R.id.rl_car_container, "field 'vCarContainerRL'", RelativeLayout.class);
    target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
    target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'vCarNameTV'", TextView.class);
    target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'vCarPriceTV'", TextView.class);
    target.vNameET = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'vNameET'", EditText.class);
    target.vTelETT = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'vTelETT'", EditText.class);
    target.vCityContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_city_container, "field 'vCityContainerLL'", LinearLayout.class);
    target.vCityTV = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'vCityTV'", TextView.class);
    target.vAskTV = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'vAskTV'", TextView.class);
    target.vRuleTV = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'vRuleTV'", TextView.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'vRecyclerView'", RecyclerView.class);
    target.vAgencyTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_agency_title, "field 'vAgencyTitleTV'", TextView.class);
    // findRequiredView is followed by castView here, not findRequiredViewAsType, because the same
    // view also receives a listener. The description names both the field and the method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'vRecommendTV' and method 'onTabClick'");
    target.vRecommendTV = Utils.castView(view, R.id.tv_recommend, "field 'vRecommendTV'", TextView.class);
    recommendView = view;
    // Both tabs route to onTabClick, so the activity must tell them apart by v's id.
    // DebouncingOnClickListener drops repeat clicks fired in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "field 'vNearByTV' and method 'onTabClick'");
    target.vNearByTV = Utils.castView(view, R.id.tv_nearby, "field 'vNearByTV'", TextView.class);
    nearByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.vTabLL = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'vTabLL'", LinearLayout.class);
    target.vEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'vEmptyText'", TextView.class);
    target.vSaleInfoLL = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sale_info, "field 'vSaleInfoLL'", LinearLayout.class);
    target.vSaleTV = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'vSaleTV'", TextView.class);
    target.vSaleAskTV = Utils.findRequiredViewAsType(source, R.id.tv_sale_ask, "field 'vSaleAskTV'", TextView.class);
  }

  @Override
  public void unbind() {
    MotorAskPriceActivity target = this.target;
    // A second unbind throws, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.vChooseCarTV = null;
    target.vChooseCarFL = null;
    target.vCarContainerRL = null;
    target.vCarIV = null;
    target.vCarNameTV = null;
    target.vCarPriceTV = null;
    target.vNameET = null;
    target.vTelETT = null;
    target.vCityContainerLL = null;
    target.vCityTV = null;
    target.vAskTV = null;
    target.vRuleTV = null;
    target.vRecyclerView = null;
    target.vAgencyTitleTV = null;
    target.vRecommendTV = null;
    target.vNearByTV = null;
    target.vTabLL = null;
    target.vEmptyText = null;
    target.vSaleInfoLL = null;
    target.vSaleTV = null;
    target.vSaleAskTV = null;

    // Listeners are removed after the fields are cleared. recommendView and nearByView are
    // non-null whenever the constructor completed.
    recommendView.setOnClickListener(null);
    recommendView = null;
    nearByView.setOnClickListener(null);
    nearByView = null;
  }
}
