/*
 * Connects ChooseProvinceActivity's list, title, side index bar and letter text to views found by
 * id, and sends back-image clicks to onBackImageClick. Binding happens in the constructor and
 * undoing it in unbind, which clears each field and the listener and may run only once.
 */
package com.ralrarix.motorfans.modules.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.SideBar;

public class ChooseProvinceActivity_ViewBinding implements Unbinder {
  private ChooseProvinceActivity target;

  private View backView;

  public ChooseProvinceActivity_ViewBinding(ChooseProvinceActivity target) {
    // Uses the decor view as the search root, which works only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseProvinceActivity_ViewBinding(final ChooseProvinceActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSideBar'", SideBar.class);
    // Like the other lookups, this one throws if tv_letter is missing or is not a TextView, and
    // the error names the field mTVLetter.
    target.mTVLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'mTVLetter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onBackImageClick'");
    // Stored so that unbind can remove the listener it sets below.
    backView = view;
    // Debounced, so several fast taps on the back image call onBackImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseProvinceActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextTitle = null;
    target.mSideBar = null;
    target.mTVLetter = null;

    // Releases the listener, which holds a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
