/*
 * Binds an ActionSheet's action list and broken-button fields to views found under a given root
 * view, and clears both fields again on unbind.
 */
package com.ralrarix.motorfans.ui.actionsheet;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ActionSheet_ViewBinding implements Unbinder {
  private ActionSheet target;

  public ActionSheet_ViewBinding(ActionSheet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from source or the view has another
    // type, so construction fails rather than leaving a null field.
    target.actionSheetRvActions = Utils.findRequiredViewAsType(source, R.id.action_sheet_rv_actions, "field 'actionSheetRvActions'", RecyclerView.class);
    target.btnBroken = Utils.findRequiredViewAsType(source, R.id.action_sheet_btn_broken, "field 'btnBroken'", Button.class);
  }

  @Override
  public void unbind() {
    ActionSheet target = this.target;
    // unbind works once; a second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionSheetRvActions = null;
    target.btnBroken = null;
  }
}
