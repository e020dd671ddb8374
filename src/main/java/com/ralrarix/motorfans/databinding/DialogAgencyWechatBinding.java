/*
 * Holds the nine views of the dealer WeChat dialog as public final fields for callers to read and
 * wire. The class has no variables, so all behaviour lives in the code that uses these fields.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_agency_wechat (09-map helper, for 04's cars.agency.AgencyWeChatDialog): the
 * dealer's WeChat id, the phone and code fields of a user without a bound mobile, the consent row
 * and the copy button.
 */
public abstract class DialogAgencyWechatBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vBindPhoneLL;
    @NonNull
    public final ImageView vCloseIV;
    @NonNull
    public final EditText vCodeET;
    @NonNull
    public final TextView vCodeTV;
    @NonNull
    public final TextView vKnowBtn;
    @NonNull
    public final EditText vPhoneET;
    @NonNull
    public final LinearLayout vRadioLL;
    @NonNull
    public final ImageView vSelectIV;
    @NonNull
    public final TextView vWeChatCopy;

    /**
     * Arguments come from the subclass's bindings array in id-table order, vBindPhoneLL at index 1
     * through vWeChatCopy at 9. Changing the order on either side swaps views of the same type
     * without a compile error, for example vCodeET and vPhoneET.
     */
    protected DialogAgencyWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout vBindPhoneLL, ImageView vCloseIV, EditText vCodeET,
                                        TextView vCodeTV, TextView vKnowBtn, EditText vPhoneET,
                                        LinearLayout vRadioLL, ImageView vSelectIV, TextView vWeChatCopy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBindPhoneLL = vBindPhoneLL;
        this.vCloseIV = vCloseIV;
        this.vCodeET = vCodeET;
        this.vCodeTV = vCodeTV;
        this.vKnowBtn = vKnowBtn;
        this.vPhoneET = vPhoneET;
        this.vRadioLL = vRadioLL;
        this.vSelectIV = vSelectIV;
        this.vWeChatCopy = vWeChatCopy;
    }
}
