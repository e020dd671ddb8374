/*
 * Holds the invoice sub-form's two views, the invoice-number input and the picture, which the base
 * constructor takes already found from its subclass. It also keeps three nullable variables as
 * plain fields. The setters only assign: nothing is flagged dirty and no rebind is requested, so
 * setting the page, the dto or the owner changes nothing on screen by itself.
 */
package com.ralrarix.motorfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrarix.motorfans.modules.usedmotor.publish.bean.UsedMotorPublishDto;
import com.ralrarix.motorfans.modules.usedmotor.publish.present.UserMotOldPublishContact;

/**
 * Binding of layout_ump2_b, a sub-form of the publish form's second step (the invoice type: invoice number and invoice picture);
 * its variables hold the page, the dto and the lifecycle owner.
 */
public abstract class LayoutUmp2BBinding extends ViewDataBinding {
    @NonNull
    public final com.ralrarix.motorfans.modules.usedmotor.publish.widget.InvoiceNumberInputView fpNum;

    @NonNull
    public final android.widget.ImageView imgLic;

    /**
     * Each variable stays null until its setter runs.
     */
    @Nullable
    private UserMotOldPublishContact.View2 mView;
    @Nullable
    private UsedMotorPublishDto mVo;
    @Nullable
    private LifecycleOwner mLifeCycleOwner;

    /**
     * Takes the views already cast; the implementing class fills them from binding slots 1 and 2,
     * in this parameter order.
     */
    protected LayoutUmp2BBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralrarix.motorfans.modules.usedmotor.publish.widget.InvoiceNumberInputView fpNum, android.widget.ImageView imgLic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fpNum = fpNum;
        this.imgLic = imgLic;
    }

    @Nullable
    public UserMotOldPublishContact.View2 getView() {
        return mView;
    }

    public void setView(@Nullable UserMotOldPublishContact.View2 view) {
        mView = view;
    }

    @Nullable
    public UsedMotorPublishDto getVo() {
        return mVo;
    }

    public void setVo(@Nullable UsedMotorPublishDto vo) {
        mVo = vo;
    }

    @Nullable
    public LifecycleOwner getLifeCycleOwner() {
        return mLifeCycleOwner;
    }

    public void setLifeCycleOwner(@Nullable LifecycleOwner lifeCycleOwner) {
        mLifeCycleOwner = lifeCycleOwner;
    }
}
