/*
 * Shows a guide tip in a popup below an anchor view and closes it after eight seconds. The message
 * goes into an inflated layout whose padding comes from dp margins, and the direction picks the
 * bubble background. The popup is shown 100 ms later through the anchor's message queue, while an
 * Rx timer handles the automatic dismissal. The popup's dismiss listener disposes that timer, so a
 * manual dismissal stops it.
 */
package com.ralrarix.motorfans.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.view.popupwindow.MotorPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PopupUtil {

    /**
     * These are the direction values checked below; any other int keeps the text view's default
     * background and padding.
     */
    public @interface PopDirection{

        /**
         * 左三角
         */
        int TRIANGLE_UP_LEFT = 2;
        /**
         * 右三角
         */
        int TRIANGLE_UP_RIGHT = 1;
    }

    public static MotorPopupWindow showGuidePopAsDropDown(Activity activity, String msg, @PopDirection int
            direction, View anchor,
                                                          int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        // A finishing or destroyed activity yields null, so callers must handle a null popup.
        if (activity.isFinishing()||activity.isDestroyed()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.app_pop_guide, null, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_tip);
        textView.setText(msg);
        view.setPadding(Utility.dip2px(leftMargin),Utility.dip2px(topMargin),Utility
                .dip2px(rightMargin),Utility.dip2px(bottomMargin));
        if (PopDirection.TRIANGLE_UP_LEFT == direction) {
            textView.setBackgroundResource(R.drawable.icon_bg_guide_popup_view_r);
            textView.setPadding(Utility.dip2px(14.0F),Utility.dip2px(5.0F),Utility.dip2px(14.0F),0);
        } else if (PopDirection.TRIANGLE_UP_RIGHT == direction) {
            textView.setBackgroundResource(R.drawable.icon_bg_guide_popup_view);
            textView.setPadding(Utility.dip2px(14.0F),Utility.dip2px(5.0F),Utility.dip2px(14.0F),0);
        }
        MotorPopupWindow popupWindow = new MotorPopupWindow.PopupWindowBuilder(activity)
                .setView(view)
                .size(0, Utility.dip2px(50.0F))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();

        // The popup is returned before it is visible; the post runs on the anchor's UI thread 100
        // ms later.
        anchor.postDelayed(() -> showDropDown(popupWindow, anchor), 100);

        // After 8000 ms the popup is dismissed on the main thread via observeOn; the Disposable is
        // kept so the dismiss listener can cancel the pending timer.
        Disposable disposable = Observable.just(popupWindow)
                .delay(8000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PopupUtil::dismissWindow);

        popupWindow.setOnDismissListener(() -> disposeIfActive(disposable));

        return popupWindow;
    }

    private static void showDropDown(MotorPopupWindow popupWindow, View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    private static void dismissWindow(MotorPopupWindow window) throws Exception {
        window.dissmiss();
    }

    private static void disposeIfActive(Disposable disposable) {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
