/*
 * Connects QuickPublishActivity to its layout: title, location, tip, delete, flexbox, topic,
 * fixed-zone and team views become fields on the activity, and six views get click listeners that
 * call the activity's handlers. The constructor runs after the layout is set. unbind runs once
 * when the views are no longer needed, clearing every field it set and removing every listener it
 * added. Clicks pass through DebouncingOnClickListener, which ignores rapid repeat taps.
 */
package com.ralrarix.motorfans.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralrarix.motorfans.R;

public class QuickPublishActivity_ViewBinding implements Unbinder {
  private QuickPublishActivity target;

  /**
   * One held view per click target, kept only so unbind can remove its listener; cancel and
   * publish have no field on the activity, so these are their only references here.
   */
  private View viewTitle;
  private View viewLocation;
  private View viewAdd;
  private View viewTeamSelect;
  private View viewCancel;
  private View viewPublish;

  public QuickPublishActivity_ViewBinding(QuickPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and throw on the first missing id or wrong type, so a broken layout
   * leaves the fields set before that point in place and the rest unset.
   */
  public QuickPublishActivity_ViewBinding(final QuickPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mLayoutTitle'", FrameLayout.class);
    // The title text is found by a numeric id rather than a named constant; tapping it calls
    // onEditTitleClick.
    view = Utils.findRequiredView(source, 2131298994, "field 'mTextTitle' and method 'onEditTitleClick'");
    target.mTextTitle = Utils.castView(view, 2131298994, "field 'mTextTitle'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTitleClick();
      }
    });
    // These three views are fields only, with no click handling.
    target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarText'", TextView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    // The location row is both a field and a click target that calls onLocationClick, while tv_add
    // calls the separate onAddLocationClick.
    view = Utils.findRequiredView(source, R.id.view_location, "field 'mLayoutLocation' and method 'onLocationClick'");
    target.mLayoutLocation = Utils.castView(view, R.id.view_location, "field 'mLayoutLocation'", FrameLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationClick();
      }
    });
    target.mTextLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTextLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTextAdd' and method 'onAddLocationClick'");
    target.mTextAdd = Utils.castView(view, R.id.tv_add, "field 'mTextAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLocationClick();
      }
    });
    target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'mLayoutTip'", LinearLayout.class);
    // Also found by a numeric id; like the others, it must exist and be a TextView.
    target.mTextCount = Utils.findRequiredViewAsType(source, 2131298989, "field 'mTextCount'", TextView.class);
    target.mTextLocationTip = Utils.findRequiredViewAsType(source, R.id.text_location_tip, "field 'mTextLocationTip'", TextView.class);
    // Plain findRequiredView does no type check and stores a bare View, as it does for
    // mLayoutGroup, layoutTopic and viewFixed.
    target.mViewImageSpace = Utils.findRequiredView(source, R.id.image_space, "field 'mViewImageSpace'");
    target.mLayoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'mLayoutDelete'", LinearLayout.class);
    target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mImageDelete'", ImageView.class);
    target.mTextDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTextDelete'", TextView.class);
    target.mFlexSelected = Utils.findRequiredViewAsType(source, R.id.flex_selected, "field 'mFlexSelected'", FlexboxLayout.class);
    target.mFlexWait = Utils.findRequiredViewAsType(source, R.id.flex_wait, "field 'mFlexWait'", FlexboxLayout.class);
    target.recyclerReprint = Utils.findRequiredViewAsType(source, R.id.recycler_reprint, "field 'recyclerReprint'", RecyclerView.class);
    target.mLayoutGroup = Utils.findRequiredView(source, R.id.layout_group, "field 'mLayoutGroup'");
    target.llSelectAtUser = Utils.findRequiredViewAsType(source, R.id.ll_select_at_user, "field 'llSelectAtUser'", LinearLayout.class);
    target.layoutTopic = Utils.findRequiredView(source, R.id.layout_topic, "field 'layoutTopic'");
    target.textSelectedTopic = Utils.findRequiredViewAsType(source, R.id.tv_selected_topic, "field 'textSelectedTopic'", TextView.class);
    target.viewFixed = Utils.findRequiredView(source, R.id.view_fixed, "field 'viewFixed'");
    target.textFixedZone = Utils.findRequiredViewAsType(source, R.id.tv_zone_fixed, "field 'textFixedZone'", TextView.class);
    target.textFixedTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic_fixed, "field 'textFixedTopic'", TextView.class);
    // A tap on tvTeamSelect calls onShortTopicClick.
    view = Utils.findRequiredView(source, R.id.tv_select_team, "field 'tvTeamSelect' and method 'onShortTopicClick'");
    target.tvTeamSelect = Utils.castView(view, R.id.tv_select_team, "field 'tvTeamSelect'", TextView.class);
    viewTeamSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShortTopicClick();
      }
    });
    // Cancel and publish are click targets only, calling onBackClick and onPublishClick, and the
    // activity gets no field for either.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBackClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onPublishClick'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target before anything else makes a second call fail with
    // IllegalStateException, rather than running the cleanup twice.
    QuickPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity keeps no view references
    // after unbind, and any later use of them gives a NullPointerException.
    target.mLayoutTitle = null;
    target.mTextTitle = null;
    target.mToolbarText = null;
    target.mEditContent = null;
    target.mRecycler = null;
    target.mLayoutLocation = null;
    target.mTextLocation = null;
    target.mTextAdd = null;
    target.mLayoutTip = null;
    target.mTextCount = null;
    target.mTextLocationTip = null;
    target.mViewImageSpace = null;
    target.mLayoutDelete = null;
    target.mImageDelete = null;
    target.mTextDelete = null;
    target.mFlexSelected = null;
    target.mFlexWait = null;
    target.recyclerReprint = null;
    target.mLayoutGroup = null;
    target.llSelectAtUser = null;
    target.layoutTopic = null;
    target.textSelectedTopic = null;
    target.viewFixed = null;
    target.textFixedZone = null;
    target.textFixedTopic = null;
    target.tvTeamSelect = null;

    // All six held views get a null listener, which ends the listeners' hold on the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewTeamSelect.setOnClickListener(null);
    viewTeamSelect = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
