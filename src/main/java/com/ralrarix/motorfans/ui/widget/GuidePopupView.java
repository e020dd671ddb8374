/*
 * Popup that shows a guide tip in a text view and closes itself five seconds after initData runs.
 * The timer subscription is kept in dismissTimer and disposed by the dismiss listener, so closing
 * the popup early stops the pending auto-close.
 */
package com.ralrarix.motorfans.ui.widget;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenderen.android.framework.BasePopupWindow;
import com.ralrarix.motorfans.Refactor;
import com.ralrarix.motorfans.ui.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Refactor("把butterknife改成了fvbid")
public class GuidePopupView extends BasePopupWindow {
    public Disposable dismissTimer;

    /**
     * Field initializers run after the superclass constructor returns, so this lookup needs
     * contentView to be set by then.
     */
    public TextView tipView=contentView.findViewById(R.id.tv_guide);

    public GuidePopupView() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.app_widget_guide;
    }
    @Override
    public void initData() {
        // Emits this popup after 5000 ms on an io scheduler, then switches to the main thread
        // before calling dismiss, because popup windows must be changed on the UI thread.
        dismissTimer= Observable.just(this)
                .delay(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GuidePopupView>() {
                    @Override
                    public void accept(GuidePopupView target) throws Exception {
                        if (target!=null){
                            target.dismiss();
                        }
                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissTimer != null) {
                    dismissTimer.dispose();
                }
            }
        });
    }

    public void setText(String text){
        tipView.setText(text);
    }
}
