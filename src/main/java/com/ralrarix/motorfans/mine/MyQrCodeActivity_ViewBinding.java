/*
 * Connects the QR code screen's views to the activity. Seven fields are filled by id lookup, and
 * six views get click listeners that call the back handler and five share handlers. The back icon
 * is both a field and a click source, so it is found once and then cast. The five share icons are
 * bound for clicks only and live just in this object's listener-holding fields. Unbind nulls the
 * activity's fields, then strips each listener, and throws if called twice.
 */
package com.ralrarix.motorfans.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.MotorGenderView;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  private View backView;
  private View shareWechatView;
  private View shareWechatGroupView;
  private View shareWeiboView;
  private View shareQQView;
  /**
   * Each of these six fields holds a clicked view so that unbind can take its listener off; none
   * of them is exposed to the activity.
   */
  private View shareQQZoneView;

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // Binding against the window's decor view requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_tool_bar_back_icon, "field 'mImageBack' and method 'onBackClick'");
    // castView checks the view already found against ImageView and fails with the field name in
    // its message on a mismatch.
    target.mImageBack = Utils.castView(view, R.id.top_tool_bar_back_icon, "field 'mImageBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    // mViewShare and mRoot are plain Views, so any widget type under these ids is accepted.
    target.mViewShare = Utils.findRequiredView(source, R.id.view_share, "field 'mViewShare'");
    target.mRoot = Utils.findRequiredView(source, R.id.ll_base_view, "field 'mRoot'");
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.mine_qrcode_name, "field 'mTextName'", TextView.class);
    target.mImageQrCode = Utils.findRequiredViewAsType(source, R.id.mine_qrcode_code, "field 'mImageQrCode'", ImageView.class);
    target.mTextJoinTime = Utils.findRequiredViewAsType(source, R.id.mine_qrcode_join_time, "field 'mTextJoinTime'", TextView.class);
    // The MotorGenderView type is checked here, so a layout using a different class under this id
    // fails at bind time.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.mine_qrcode_avatar_bg, "field 'avatarView'", MotorGenderView.class);
    // The share icons are found with method-only descriptions, since no activity field holds them.
    view = Utils.findRequiredView(source, R.id.share_iv_wechat, "method 'onShareWechatClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_wechatgroup, "method 'onShareWechatGroupClick'");
    shareWechatGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareWechatGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_weibo, "method 'onShareWeiboClick'");
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareWeiboClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_qq, "method 'onShareQQClick'");
    shareQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_qqzone, "method 'ShareQQZoneClick'");
    shareQQZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ShareQQZoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBack = null;
    target.mViewShare = null;
    target.mRoot = null;
    target.mTextName = null;
    target.mImageQrCode = null;
    target.mTextJoinTime = null;
    target.avatarView = null;

    // Listeners are cleared because each one captures target; a view left holding one would keep
    // the finished activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatGroupView.setOnClickListener(null);
    shareWechatGroupView = null;
    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareQQView.setOnClickListener(null);
    shareQQView = null;
    shareQQZoneView.setOnClickListener(null);
    shareQQZoneView = null;
  }
}
