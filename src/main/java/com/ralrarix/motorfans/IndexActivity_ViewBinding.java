/*
 * Butter Knife binding for IndexActivity. It looks up the pager, the line image and two text views
 * in the given root and stores them on the activity. Both text views send clicks to click2Next
 * through debouncing listeners, and that method receives the clicked view. unbind nulls the fields
 * and detaches both listeners, and a second call throws.
 */
package com.ralrarix.motorfans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  private View jumpView;

  private View experienceView;

  public IndexActivity_ViewBinding(IndexActivity target) {
    // Searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_jump, "field 'jumpView' and method 'click2Next'");
    target.jumpView = Utils.castView(view, R.id.id_jump, "field 'jumpView'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2Next(p0);
      }
    });
    target.lineView = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'lineView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_experenice, "field 'experienceView' and method 'click2Next'");
    target.experienceView = Utils.castView(view, R.id.id_experenice, "field 'experienceView'", TextView.class);
    experienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2Next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.jumpView = null;
    target.lineView = null;
    target.experienceView = null;

    // Only the two clickable views were kept, so only they need their listeners removed.
    jumpView.setOnClickListener(null);
    jumpView = null;
    experienceView.setOnClickListener(null);
    experienceView = null;
  }
}
