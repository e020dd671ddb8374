/*
 * Shows a banner picture in a centred dialog and reports show, click and close events to an
 * optional listener. onCreate sets the layout and then calls setupWindow, which sizes the window
 * from the screen width, loads the banner image and wires the image and close taps. A tap on the
 * image notifies the listener, logs a tracking event with the banner's link and type, and then
 * opens the banner's target. Any exception in that path is reported to the crash reporter, and the
 * dialog closes either way. The listener must be set before the dialog is created, or onActionShow
 * is never delivered.
 */
package com.ralrarix.motorfans.modules.centerwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderen.android.util.ScreenUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.IntentUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class CenterWindowDialog extends Dialog {

    private BannerEntity bannerEntity;
    private OnActionListener actionListener;

    public CenterWindowDialog(@NonNull Context context, @NonNull BannerEntity bannerEntity) {
        // Passes cancelable false, so the back key does not close the dialog; only the close view
        // and the image tap dismiss it.
        this(context,false,null,bannerEntity);
    }

    private CenterWindowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener,
                               @NonNull BannerEntity bannerEntity) {
        super(context, cancelable, cancelListener);
        this.bannerEntity = bannerEntity;
    }

    private void setupWindow() {

        // Width is the screen width minus 90dp, and height follows a 0.85 width-to-height ratio
        // plus 55dp. For example, a 1080px screen where 90dp is 270px and 55dp is 165px gives
        // width 810 and height (int)(952.9 + 165) = 1117.
        int width = ScreenUtil.getScreenWidth(getContext()) - Utility.dip2px(90);
        int height = (int) (width/0.85F + Utility.dip2px(55));

        if (getWindow()!=null){
            getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);//设置窗口弹出动画
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp!=null){
                lp.width = width;
                lp.height = height;

                lp.gravity = Gravity.CENTER;
            }
            // Applies the size and centre gravity; changes to lp have no effect until this call.
            getWindow().setAttributes(lp);

            getWindow().setDimAmount(0.4F); //背景 透明度 [0.0,1.0]
            // The transparent background removes the default dialog frame, so only the layout's
            // own content shows over the 40% dim.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The lookups work only after setContentView in onCreate, which is why setupWindow runs
        // last there.
        ImageView img = findViewById(R.id.img);
        View closeV = findViewById(R.id.iv_close);

        closeV.setOnClickListener(this::onCloseClicked);

        // Without a banner, the image gets no click handler and the close view is the only way
        // out.
        if (bannerEntity!=null){
            ImageLoader.Factory.with(img)
                    .loadImg(img, bannerEntity.getPic(), R.color.transparent);
            img.setOnClickListener(this::onAdClicked);
        }


        // Fires once, from onCreate, so a listener attached after the dialog is first shown misses
        // this event.
        if (null!=actionListener){
            actionListener.onActionShow();
        }

    }

    private void onCloseClicked(View view){
        if (null!=actionListener){
            actionListener.onActionClosed();
        }
        dismiss();
    }

    /**
     * Steps run in order: listener, tracking, navigation. If an earlier step throws, the later
     * ones are skipped, but dismiss below still runs.
     */
    private void onAdClicked(View view){
        //打点，以及跳转动作
        try {
            //外部监听
            if (null!=actionListener){
                actionListener.onActionClick();
            }

            //先打点，后跳转
            MotorLogManager.track("A_10065000885", Pair.create("id",bannerEntity.getLink()),
                    Pair.create("type",bannerEntity.getType()));

            //通用跳转
            IntentUtil.toIntent(getContext(), bannerEntity.getLink(), bannerEntity.getType(), bannerEntity.getRelatedType());
        }catch (Exception e){
            CrashReport.postCatchedException(e);

        }

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_window_ad);

        setupWindow();
    }


    public void setOnActionListener(OnActionListener listener){
        actionListener = listener;

    }


    /**
     * Callbacks for the dialog's three outcomes. Show fires when the dialog is created, and click
     * or close fires just before dismiss.
     */
    public interface OnActionListener{
        void onActionShow();

        void onActionClick();

        void onActionClosed();
    }
}
