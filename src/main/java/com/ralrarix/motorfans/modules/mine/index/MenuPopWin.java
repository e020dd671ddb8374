/*
 * Shows a small pop-up menu with two entries, one for the user's own QR code and one for scanning
 * a QR code. A tap on either entry is forwarded to an ItemInteract callback, and then the window
 * closes. The constructor inflates the layout, wires both clicks, and sets size, outside touch,
 * focus and background. setItemInteract can be called at any time before a tap; a tap with no
 * callback set only dismisses the window.
 */
package com.ralrarix.motorfans.modules.mine.index;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralrarix.motorfans.R;

@Deprecated
class MenuPopWin extends PopupWindow {
    private View myQrCodeView;
    private View scanQrCodeView;
    private View menuView;

    /**
     * Public and may be null; both click handlers check it before use.
     */
    public ItemInteract itemInteract;

    public void setItemInteract(ItemInteract itemInteract) {
        this.itemInteract = itemInteract;
    }

    public MenuPopWin(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with no parent, so the root layout params in the XML are not applied; the
        // window size comes from the setWidth and setHeight calls below.
        menuView = LayoutInflater.from(context).inflate(R.layout.app_menu_fg_mine_bar, null);
        setContentView(menuView);

        myQrCodeView = menuView.findViewById(R.id.menu_my_qrcode);
        scanQrCodeView = menuView.findViewById(R.id.menu_scan_qrcode);

        myQrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemInteract) {
                    itemInteract.navigate2MyQrCode();
                }

                // Dismisses whether or not a callback ran, so the menu closes after every tap.
                MenuPopWin.this.dismiss();
            }
        });

        scanQrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemInteract) {
                    itemInteract.navigate2QrCodeScanActivity();
                }

                MenuPopWin.this.dismiss();
            }
        });

        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, this lets a touch outside the window
        // dismiss it.
        this.setOutsideTouchable(true);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置透明背景
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // On releases before Lollipop, the background comes from a bitmap decoded from a
            // drawable resource.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.transparent);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
            this.setBackgroundDrawable(bitmapDrawable);
        } else {
            // A color of zero alpha makes the background fully transparent.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
        }

    }

    public interface ItemInteract {
        void navigate2MyQrCode();

        void navigate2QrCodeScanActivity();
    }
}
