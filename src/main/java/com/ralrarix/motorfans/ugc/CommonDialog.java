/*
 * Shows a message dialog with left and right buttons, each of which may carry a listener. The
 * constructors only store the text and listeners. The views appear when onCreate inflates the
 * layout, and initUI then applies the labels, the content and any gravity set earlier. A click on
 * either button runs that button's listener, if one is set, and then cancels the dialog.
 */
package com.ralrarix.motorfans.ugc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CommonDialog extends Dialog implements View.OnClickListener {


    protected String content = "";

    private Button btn_dialog_left;
    private Button btn_dialog_right;
    private TextView tv_dialog_content;

    private String strLeftBtn;
    private String strRightBtn;

    /**
     * Left gravity is the default until setContentGravity changes it.
     */
    private int contentGravity = Gravity.LEFT;
    /**
     * Public, so callers can replace it after construction, as long as they do it before a click.
     */
    public View.OnClickListener rightClickListener;
    private View.OnClickListener leftClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.UgcSelectDialog);
    }

    public CommonDialog(Context context,String content,
                        String strLeftBtn, String strRightBtn, View.OnClickListener callback) {
        this(context,null,content, strLeftBtn, strRightBtn,callback);
    }

    public CommonDialog(Context context,String title,View.OnClickListener callback) {
        // The title argument becomes the message and both labels are empty. For example,
        // ("Delete?") shows "Delete?" with the default labels from initUI.
        this(context,null,title, "", "",callback);
    }

    public CommonDialog(Context context, String title, String content,
                        String strLeftBtn, String strRightBtn, View.OnClickListener rightClickListener) {
        // Calls the one-argument constructor so that every overload applies the dialog style.
        this(context);
        this.content = content;

        this.strLeftBtn = strLeftBtn;
        this.strRightBtn = strRightBtn;
        // The left listener stays null here, so the left button only closes the dialog.
        this.rightClickListener = rightClickListener;
    }

    public CommonDialog(Context context, String title, String content,
                        String strLeftBtn, String strRightBtn, View.OnClickListener leftClickListener, View.OnClickListener rightClickListener) {
        this(context);
        this.content = content;

        this.strLeftBtn = strLeftBtn;
        this.strRightBtn = strRightBtn;
        this.leftClickListener = leftClickListener;
        this.rightClickListener = rightClickListener;
    }

    public void showDialog(){
        // Guards against a null context before showing.
        if (null==getContext()) return;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ugc_common_dialog);

        initUI();
    }

    private void initUI() {

        tv_dialog_content = (TextView) findViewById(R.id.tv_dialog_content);


        btn_dialog_left = (Button) findViewById(R.id.btn_dialog_left);
        btn_dialog_right = (Button) findViewById(R.id.btn_dialog_right);
        // An empty or null label is replaced by a default text, and the field is overwritten so
        // the replacement stays if the layout is built again.
        if(TextUtils.isEmpty(strLeftBtn)) {
            strLeftBtn = "取消";
        }
        if(TextUtils.isEmpty(strRightBtn)) {
            strRightBtn = "确定";
        }
        btn_dialog_left.setText(strLeftBtn);
        btn_dialog_right.setText(strRightBtn);

        tv_dialog_content.setText(content);

        btn_dialog_left.setOnClickListener(this);
        btn_dialog_right.setOnClickListener(this);

        // Applies the gravity that was stored while the views did not yet exist.
        setContentGravity(contentGravity);

    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by reference, so a view that is neither button runs no listener
        // but still cancels the dialog.
        if (btn_dialog_left == v) {
            if(leftClickListener!=null){
                leftClickListener.onClick(v);
            }
        } else if (btn_dialog_right == v) {
            if(rightClickListener!=null){
                rightClickListener.onClick(v);
            }
        }
        // Cancelling after the listener means the listener runs while the dialog is still showing.
        this.cancel();


    }

    public void setContentGravity(int gravity){
        contentGravity = gravity;
        // before onCreate the view does not exist yet; initUI applies the stored value
        if (tv_dialog_content != null) {
            tv_dialog_content.setGravity(gravity);
        }
    }

    /**
     * Both getters return null until onCreate has run, because the buttons are looked up there.
     */
    public Button getBtnLeft(){
        return btn_dialog_left;
    }
    public Button getBtnRight(){
        return btn_dialog_right;
    }

}
