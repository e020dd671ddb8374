/*
 * Shows a centered share card for the current live stream. onCreate inflates the layout, binds the
 * title, logo and QR views, styles the window, then fills them from ILiveInfoHolder's current live
 * info. setLiveTitle writes into titleView, so it must run after onCreate. The save button renders
 * the content layout to a bitmap keyed by live id, and the close button dismisses the dialog.
 */
package com.ralrarix.motorfans.modules.live.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenderen.android.ui.span.ImageSpanPlus;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.MainApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.live.ILiveInfoHolder;
import com.ralrarix.motorfans.modules.live.aui.AUILiveUtils;
import com.ralrarix.motorfans.modules.live.bean.LiveItemEntity;
import com.ralrarix.motorfans.util.BitmapUtils;
import com.ralrarix.motorfans.util.QrCodeUtil;
import com.ralrarix.motorfans.util.storage.StoragePathManager;

import java.io.File;

public class HaloShareDialog extends Dialog {
    public HaloShareDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Bound in onCreate and null until that runs.
     */
    public TextView titleView;
    public ImageView logoView;
    public ImageView qrCodeView;

    public final void applyWindowStyle(){
        Window window = this.getWindow();
        // With no window nothing is applied, not even the two cancel settings at the end.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setWindowAnimations(R.style.centerDialogWindowAnim);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);

            // Fixed 270dp width converted to pixels for the display density; the edited attributes
            // only take effect once written back with setAttributes.
            lp.width = DisplayUtils.convertDpToPx(getContext(), 270);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Appends " *" to the title and swaps the star for the live icon. Example: "Ride" has length
     * 4, the builder holds "Ride *" of length 6, and the span covers index 5 to 6, the star only,
     * so the space stays as a gap before the icon. A null title throws on length().
     */
    public final void setLiveTitle(String liveTitle) {
        String star = " *";
        int helper = liveTitle.length();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(liveTitle);
        sb.append(star);
        Drawable drawable = MainApplication.getInstance().getResources().getDrawable(R.drawable.icon_living);
        // A drawable draws into its bounds, which start empty, so they are set to its intrinsic
        // size before the span uses it.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpanPlus span = new ImageSpanPlus(drawable, 2);
        sb.setSpan(span, helper + 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(sb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById can find the views below.
        setContentView(R.layout.live_share_dialog);

        titleView = findViewById(R.id.vTitleTV);
        logoView = findViewById(R.id.vLiveLogIV);
        qrCodeView = findViewById(R.id.vQrCodeIV);


        applyWindowStyle();

        LinearLayout contentLayout = findViewById(R.id.vShareContentLL);

        View vSaveTV = findViewById(R.id.vSaveTV);
        vSaveTV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // Does nothing when no live is current; the live id is passed along with the
                // content layout, and the toast follows the call.
                if (ILiveInfoHolder.INSTANCE.getCurrentLiveInfo() != null) {
                    String liveId = ILiveInfoHolder.INSTANCE.getCurrentLiveInfo().liveId;
                    BitmapUtils.generateBitmap(contentLayout, liveId, true);
                    CenterToast.showToast("保存成功");
                }
            }
        });
        View vCloseIV = findViewById(R.id.vCloseIV);
        vCloseIV.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                dismiss();
            }
        });
        // 设置信息
        LiveItemEntity currentLiveInfo = ILiveInfoHolder.INSTANCE.getCurrentLiveInfo();
        // Title, cover and QR code are filled only when a current live exists; otherwise the views
        // keep what the layout gives them.
        if (currentLiveInfo != null) {
            String avatarUrl = AUILiveUtils.INSTANCE.getLiveCoverUrl();

            setLiveTitle(currentLiveInfo.title);
            // The same color resource fills both drawable arguments of loadImg.
            ImageLoader.Factory.with(logoView).loadImg(logoView, avatarUrl, com.zenderen.android.R.color.c2e2e33, com.zenderen.android.R.color.c2e2e33);
            LiveItemEntity liveInfo = ILiveInfoHolder.INSTANCE.getCurrentLiveInfo();
            if (liveInfo != null) {
                LiveItemEntity.ShopInfoVo shopInfoVo = liveInfo.shopInfoVo;
                // The QR code is built only when the live has shop info, because the link needs
                // its shopId.
                if (shopInfoVo != null) {
                    String  shopId = liveInfo.shopInfoVo.shopId + "";
                    String liveId = currentLiveInfo.liveId;
                    String userId = liveInfo.roomOwnerId;//主播uid
                    // The room link carries shopId, the owner uid and liveId as query parameters;
                    // shopId is turned into a string by concatenating "".
                    String liveUrl = "https://m.live.example/live-room?shopId=" + shopId + "&uid=" + userId + "&liveId=" + liveId;
                    String file = currentLiveInfo.liveId;
                    // The file name is derived from the live id, so reopening the dialog for the
                    // same live writes to the same path.
                    String qrCodePath = StoragePathManager.getInstance().getDataFilePath("Live" + file);
                    // 等布局完成后再按控件尺寸生成二维码
                    qrCodeView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Builds the QR image at the view's laid-out pixel size into
                            // qrCodePath, then loads that file into the view; the load has to come
                            // second because it reads the file just created.
                            QrCodeUtil.createQRImage(liveUrl, qrCodeView.getWidth(), qrCodeView.getHeight(), qrCodePath);
                            ImageLoader.Factory.with(getContext()).file(qrCodeView, new File(qrCodePath));

                        }
                    });
                }

            }
        }
    }
}
