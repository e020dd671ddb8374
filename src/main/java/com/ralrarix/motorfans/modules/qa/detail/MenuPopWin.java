/*
 * Shows a small popup menu with two ordering choices, by popularity and by newest. The constructor
 * inflates the menu layout and wires each choice to notify the ItemInteract listener, if one is
 * set, and then close the popup. The listener is read at click time, so it can be set through
 * setItemInteract or the public field at any point before a click.
 */
package com.ralrarix.motorfans.modules.qa.detail;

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

class MenuPopWin extends PopupWindow {
    private View outstandingView,newestView;//按热度、按时间
    private View menuView;
    public ItemInteract itemInteract;

    public MenuPopWin(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Sizes the popup to its content, makes it focusable and closable by touches outside it, and
     * always gives it a transparent background. On older Android versions a PopupWindow dismisses
     * on outside touch only when it has a background.
     */
    private void initView(final Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        menuView = inflater.inflate(R.layout.app_menu_order_funtion, null);
        setContentView(menuView);
        outstandingView = menuView.findViewById(R.id.menu_order_outstanding);
        newestView = menuView.findViewById(R.id.menu_order_newest);

        outstandingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemInteract!=null){
                    itemInteract.onOrderOutstanding();
                }
                dismiss();
            }
        });

        newestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemInteract!=null){
                    itemInteract.onOrderNewest();
                }
                dismiss();
            }
        });

        //设置宽度
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        //设置PopWindow可触摸
        this.setOutsideTouchable(true);

        //设置焦点
        this.setFocusable(true);
        //设置点击外部关闭
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 the transparent background comes from a bitmap resource; from 21 on, a
            // ColorDrawable with zero alpha is used.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.transparent);
            this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));
        } else {
            this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

    }

    public void setItemInteract(ItemInteract itemInteract) {
        this.itemInteract = itemInteract;
    }

    /**
     * 响应事件
     */
    public interface ItemInteract {
        /**
         * 按热度
         */
        void onOrderOutstanding();
        /**
         * 按发布时间
         */
        void onOrderNewest();
    }


}
