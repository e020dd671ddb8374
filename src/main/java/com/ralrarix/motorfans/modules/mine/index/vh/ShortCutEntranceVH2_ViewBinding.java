/*
 * Fills and clears the five tile fields of a ShortCutEntranceVH2: each tile is looked up by id as
 * a RelativeLayout in the row view, and unbind sets all of them to null.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ShortCutEntranceVH2_ViewBinding implements Unbinder {
  private ShortCutEntranceVH2 target;

  public ShortCutEntranceVH2_ViewBinding(ShortCutEntranceVH2 target, View source) {
    this.target = target;

    // A missing id or a tile that is not a RelativeLayout makes the bind throw, naming the field
    // in the message.
    target.shortcutHuodong = Utils.findRequiredViewAsType(source, R.id.shortcut_huodong, "field 'shortcutHuodong'", RelativeLayout.class);
    target.shortcutYouhuiquan = Utils.findRequiredViewAsType(source, R.id.shortcut_youhuiquan, "field 'shortcutYouhuiquan'", RelativeLayout.class);
    target.shortcutBag = Utils.findRequiredViewAsType(source, R.id.shortcut_bag, "field 'shortcutBag'", RelativeLayout.class);
    target.shortcutOrder = Utils.findRequiredViewAsType(source, R.id.shortcut_order, "field 'shortcutOrder'", RelativeLayout.class);
    target.shortCutDianpu = Utils.findRequiredViewAsType(source, R.id.shortcut_dianpu, "field 'shortCutDianpu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShortCutEntranceVH2 target = this.target;
    // Nulling target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortcutHuodong = null;
    target.shortcutYouhuiquan = null;
    target.shortcutBag = null;
    target.shortcutOrder = null;
    target.shortCutDianpu = null;
  }
}
