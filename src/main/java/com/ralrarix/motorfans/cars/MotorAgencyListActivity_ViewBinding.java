/*
 * Wires MotorAgencyListActivity's view fields and click handlers from a root view. The constructor
 * looks up each required id, casts it to the field's declared type, and attaches debounced
 * listeners that call onConditionClick, onCategoryClick and onAgencyApplyClick. Each clicked view
 * is kept in a field so that unbind can detach its listener. unbind then nulls the activity's
 * fields and those listeners, and may run only once.
 */
package com.ralrarix.motorfans.cars;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorLinkView;

public class MotorAgencyListActivity_ViewBinding implements Unbinder {
  private MotorAgencyListActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View conditionView;

  private View categoryView;

  private View agencyApplyView;

  public MotorAgencyListActivity_ViewBinding(MotorAgencyListActivity target) {
    // Uses the window's decor view as the root, so every required id must already be in the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MotorAgencyListActivity_ViewBinding(final MotorAgencyListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.rvAgency = Utils.findRequiredViewAsType(source, R.id.rv_agency, "field 'rvAgency'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", CheckedTextView.class);
    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layoutCity'", FrameLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", CheckedTextView.class);
    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", FrameLayout.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.vLinkView = Utils.findRequiredViewAsType(source, R.id.linkView, "field 'vLinkView'", MotorLinkView.class);
    target.vStateviewFL = Utils.findRequiredViewAsType(source, R.id.fl_statview, "field 'vStateviewFL'", FrameLayout.class);
    // layout_condition serves twice: a separate cast fills vConditionFL, and the same view also
    // gets the condition click listener.
    view = Utils.findRequiredView(source, R.id.layout_condition, "field 'vConditionFL' and method 'onConditionClick'");
    target.vConditionFL = Utils.castView(view, R.id.layout_condition, "field 'vConditionFL'", FrameLayout.class);
    conditionView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConditionClick();
      }
    });
    target.vCategoryCT = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'vCategoryCT'", CheckedTextView.class);
    target.vLinkLL = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'vLinkLL'", LinearLayout.class);
    target.vBlackView = Utils.findRequiredView(source, R.id.view_bg_popup, "field 'vBlackView'");
    target.vConditionFilterIV = Utils.findRequiredViewAsType(source, R.id.iv_condition, "field 'vConditionFilterIV'", ImageView.class);
    // layout_category has no field; only its click is bound, and the view is kept in categoryView.
    view = Utils.findRequiredView(source, R.id.layout_category, "method 'onCategoryClick'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agency_apply, "method 'onAgencyApplyClick'");
    agencyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgencyApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    MotorAgencyListActivity target = this.target;
    // Nulling target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAgency = null;
    target.tvCity = null;
    target.layoutCity = null;
    target.tvBrand = null;
    target.layoutBrand = null;
    target.layoutFilter = null;
    target.vLinkView = null;
    target.vStateviewFL = null;
    target.vConditionFL = null;
    target.vCategoryCT = null;
    target.vLinkLL = null;
    target.vBlackView = null;
    target.vConditionFilterIV = null;

    // Listeners are removed before the references are dropped, which needs the constructor to have
    // set all three views.
    conditionView.setOnClickListener(null);
    conditionView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    agencyApplyView.setOnClickListener(null);
    agencyApplyView = null;
  }
}
