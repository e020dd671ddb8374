/*
 * Wires the energy sign screen: the constructor looks up seven views by id into the activity's
 * fields and routes clicks on three views to the activity's handlers, and unbind reverses both
 * steps. The three clickable views are also kept in this object's own fields, because unbind needs
 * them to remove listeners. The sign-click view is held only here, since the activity has no field
 * for it. A second unbind throws, because target is cleared first.
 */
package com.ralrarix.motorfans.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class EnergySignActivity_ViewBinding implements Unbinder {
  private EnergySignActivity target;

  private View backIconView;
  private View explainView;
  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view.
   */
  private View signSupplementView;

  public EnergySignActivity_ViewBinding(EnergySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnergySignActivity_ViewBinding(final EnergySignActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing-view error points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.top_tool_bar_back_icon, "field 'mImageBack' and method 'onBackIconClick'");
    target.mImageBack = Utils.castView(view, R.id.top_tool_bar_back_icon, "field 'mImageBack'", ImageView.class);
    backIconView = view;
    // The debouncing listener drops taps that arrive before its debounce resets, so a rapid double
    // tap does not call onBackIconClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackIconClick();
      }
    });
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.top_bar_title_text, "field 'mTextTitle'", TextView.class);
    target.mTextSuppleCardCount = Utils.findRequiredViewAsType(source, R.id.tv_supple_count, "field 'mTextSuppleCardCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_explain, "field 'mImageExplain' and method 'onExplainClick'");
    target.mImageExplain = Utils.castView(view, R.id.iv_explain, "field 'mImageExplain'", ImageView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExplainClick();
      }
    });
    target.mImageSupply = Utils.findRequiredViewAsType(source, R.id.iv_sign_supplement, "field 'mImageSupply'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_energy_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so no type check applies to this id.
    target.mToolBackground = Utils.findRequiredView(source, R.id.view_background, "field 'mToolBackground'");
    view = Utils.findRequiredView(source, R.id.view_sign_click, "method 'onSignSupplementClick'");
    signSupplementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignSupplementClick();
      }
    });
  }

  @Override
  public void unbind() {
    EnergySignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mTextTitle = null;
    target.mTextSuppleCardCount = null;
    target.mImageExplain = null;
    target.mImageSupply = null;
    target.mRecyclerView = null;
    target.mToolBackground = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so a view still holding one would keep the activity reachable.
    backIconView.setOnClickListener(null);
    backIconView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    signSupplementView.setOnClickListener(null);
    signSupplementView = null;
  }
}
