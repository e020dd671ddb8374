/*
 * Binds the publish-records screen's top bar (back button, draft label, draft-count badge), its
 * tab layout and its view pager from the activity's view tree into the activity's fields, and
 * nulls them again on unbind.
 */
package com.ralrarix.motorfans.modules.mine.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.view.NumBadge;

public class PublishRecordsActivity_ViewBinding implements Unbinder {
  private PublishRecordsActivity target;

  public PublishRecordsActivity_ViewBinding(PublishRecordsActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishRecordsActivity_ViewBinding(PublishRecordsActivity target, View source) {
    this.target = target;

    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_bar_back, "field 'mBarBack'", ImageView.class);
    target.mBarDraft = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_bar_draft, "field 'mBarDraft'", TextView.class);
    // The draft count must be a NumBadge. A layout that puts another view class under this id
    // fails here with a type error rather than later at first use.
    target.mBarDraftCount = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_bar_draft_count, "field 'mBarDraftCount'", NumBadge.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_pager_tab_layout, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_post_collection_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PublishRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent, so a later unbind throws.
    this.target = null;

    target.mBarBack = null;
    target.mBarDraft = null;
    target.mBarDraftCount = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
