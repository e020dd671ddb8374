/*
 * Binds the user bio screen's views to the activity's fields: the custom toolbar, tab layout,
 * pager, sticky scrolling container, profile header views, the praise, follow and fans rows with
 * their count texts, and a blur image. Lookups run against the window's decor view unless a root
 * is given. unbind nulls the same twenty-one fields and can run only once.
 */
package com.ralrarix.motorfans.modules.mine.bio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView;
import com.ralrarix.motorfans.view.FollowStatusView;

public class UserBio2Activity_ViewBinding implements Unbinder {
  private UserBio2Activity target;

  /**
   * The decor view is searched, so the activity's content must already be set before this runs.
   * Otherwise the required lookups find nothing and throw.
   */
  public UserBio2Activity_ViewBinding(UserBio2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field from its quoted description, if the id is absent or the
   * view is not the requested class. Every field assigned here needs a matching reset in unbind.
   */
  public UserBio2Activity_ViewBinding(UserBio2Activity target, View source) {
    this.target = target;

    // The cast check requires the layout to place the project's BioToolBar at bio_tool_bar.
    target.bioToolBar = Utils.findRequiredViewAsType(source, R.id.bio_tool_bar, "field 'bioToolBar'", BioToolBar.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'xTabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.stickyNestedScrollingView = Utils.findRequiredViewAsType(source, R.id.bio_sticky_nested_scrolling_view, "field 'stickyNestedScrollingView'", StickyNestedScrollingView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.bio_user_avatar, "field 'avatar'", CircleImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.bio_user_sex, "field 'userSex'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textName'", TextView.class);
    // viewVerify, viewPraise, viewFollow and viewFans are plain Views with no type check. The
    // count and label fields next to them are checked as TextView.
    target.viewVerify = Utils.findRequiredView(source, R.id.view_verify, "field 'viewVerify'");
    target.imageVerifyIcon = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'imageVerifyIcon'", ImageView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'textDesc'", TextView.class);
    target.textCityTime = Utils.findRequiredViewAsType(source, R.id.tv_city_time, "field 'textCityTime'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'textMessage'", TextView.class);
    // Typed as FollowStatusView, not TextView, so the layout must put that class at tv_main_follow
    // or the cast check fails.
    target.textFollow = Utils.findRequiredViewAsType(source, R.id.tv_main_follow, "field 'textFollow'", FollowStatusView.class);
    target.textEdit = Utils.findRequiredViewAsType(source, R.id.tv_main_edit, "field 'textEdit'", TextView.class);
    target.viewPraise = Utils.findRequiredView(source, R.id.view_praise, "field 'viewPraise'");
    target.textPraisedCount = Utils.findRequiredViewAsType(source, R.id.tv_praised_count, "field 'textPraisedCount'", TextView.class);
    target.viewFollow = Utils.findRequiredView(source, R.id.view_follow, "field 'viewFollow'");
    target.textFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'textFollowCount'", TextView.class);
    target.viewFans = Utils.findRequiredView(source, R.id.view_fans, "field 'viewFans'");
    target.textFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fan_count, "field 'textFansCount'", TextView.class);
    target.imageBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'imageBlur'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserBio2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied first, so a repeat unbind stops at the null check above.
    this.target = null;

    target.bioToolBar = null;
    target.xTabLayout = null;
    target.viewPager = null;
    target.stickyNestedScrollingView = null;
    target.avatar = null;
    target.userSex = null;
    target.textName = null;
    target.viewVerify = null;
    target.imageVerifyIcon = null;
    target.textDesc = null;
    target.textCityTime = null;
    target.textMessage = null;
    target.textFollow = null;
    target.textEdit = null;
    target.viewPraise = null;
    target.textPraisedCount = null;
    target.viewFollow = null;
    target.textFollowCount = null;
    target.viewFans = null;
    target.textFansCount = null;
    target.imageBlur = null;
  }
}
