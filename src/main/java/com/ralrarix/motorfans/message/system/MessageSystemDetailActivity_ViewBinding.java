/*
 * Binds the system message detail screen's refresh layout, list, back image and title text to the
 * activity's fields. The one-argument constructor searches the whole window, so it must be called
 * after the content view is set; unbind nulls all four fields and may run only once.
 */
package com.ralrarix.motorfans.message.system;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MessageSystemDetailActivity_ViewBinding implements Unbinder {
  private MessageSystemDetailActivity target;

  public MessageSystemDetailActivity_ViewBinding(MessageSystemDetailActivity target) {
    // The window's decor view is the search root, so any view in the activity's hierarchy can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSystemDetailActivity_ViewBinding(MessageSystemDetailActivity target, View source) {
    this.target = target;

    target.vPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'vPtrFrame'", SwipeRefreshLayout.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'vRecyclerView'", RecyclerView.class);
    target.vBackIV = Utils.findRequiredViewAsType(source, R.id.backImgBtn, "field 'vBackIV'", ImageView.class);
    // Each required lookup throws IllegalStateException quoting the field name if the id is absent
    // or the view is of another class.
    target.tvTitle= Utils.findRequiredViewAsType(source, R.id.id_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSystemDetailActivity target = this.target;
    // Guards against a repeated unbind; the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPtrFrame = null;
    target.vRecyclerView = null;
    target.vBackIV = null;
    target.tvTitle=null;
  }
}
