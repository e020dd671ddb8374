/*
 * Shows an incoming push message as a popup over whichever activity is attached. An activity calls
 * attachActivity on arrival and detachActivity on leaving, which also closes any open popup.
 * onReceive acts only on the show-notification action, a live activity and a push entity under
 * EXTRA_ITEM. It holds one popup at a time: a new push replaces the old one, and onDismiss clears
 * the reference when the popup closes itself.
 */
package com.ralrarix.motorfans.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenderen.android.constant.C;
import com.ralrarix.motorfans.data.push.entity.PushResultEntity;
import com.ralrarix.motorfans.view.NotificationPopView;

/**
 * 类描述：推送数据显示的接收广播
 */
public class NotificationReceiver extends BroadcastReceiver implements NotificationPopView.DismissListener {

    public static final String EXTRA_ITEM = "EXTRA_ITEM";
    private Activity activity;

    private NotificationPopView popView;

    public void attachActivity(Activity activity){
        this.activity = activity;
    }

    public void detachActivity(Activity activity){
        // The identity check means a late detach from another activity does not clear the current
        // one.
        if(activity==this.activity){
            this.activity = null;
            dismissPopView();
        }
    }

    public boolean isActive(){
        if(activity==null || activity.isDestroyed() || activity.isFinishing()){
            return false;
        }
        return true;
    }

    private void dismissPopView(){
        if(popView!=null){
            popView.dismiss();
            popView = null;
        }
    }

    @Override
    public void onDismiss(NotificationPopView popWin) {
        // Only clear the reference if it is the current popup, so a late callback from a replaced
        // popup does not drop the newer one.
        if(popView==popWin){
            popView = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent!=null){
            String action = intent.getAction();
            if(C.constant.intent_filter_action_show_notification.equals(action) && isActive()){
                PushResultEntity item = (PushResultEntity)intent.getSerializableExtra(EXTRA_ITEM);
                if(item!=null){
                    dismissPopView();
                    popView = new NotificationPopView(activity,this);
                    popView.setPushData(item,activity);
                }
            }
        }
    }
}
