/*
 * Login entrance row built on data binding rather than field binding. The Creator inflates the
 * layout into an AppVhLoginEntranceBinding, and the holder wires a click on that binding's
 * vhLoginEntrance view to the callback's onLoginTriggered. setData only stores the item, so the
 * row's look comes from the layout alone.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder;
import com.ralrarix.motorfans.databinding.AppVhLoginEntranceBinding;

import osp.leobert.android.pandora.rv.ViewHolderCreator;
import osp.leobert.android.tracker.LayoutInflaterWrapper;

/**
 * @Description 登录入口 ViewHolder
 */

public class LoginEntranceVH2 extends DataBindingViewHolder<LoginEntranceVO2, AppVhLoginEntranceBinding> {

    public ImageView btnLogin;
    public TextView btnRegister;
    public ImageView btnWechat;

    private final ItemInteract interact;

    private LoginEntranceVO2 data;

    public LoginEntranceVH2(AppVhLoginEntranceBinding itemViewBinding, ItemInteract interact) {
        super(itemViewBinding);

        this.interact = interact;
        // The click is attached to the vhLoginEntrance child from the binding, not to the whole
        // item view, so only taps on that view start a login. With a null callback those taps do
        // nothing.
        itemViewBinding.vhLoginEntrance.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null != interact) interact.onLoginTriggered();
            }
        });

    }

    @Override
    public void setData(LoginEntranceVO2 data) {
        this.data = data;
    }

    // ================================ inner ================================
    public final static class Creator extends ViewHolderCreator {

        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<LoginEntranceVO2> createViewHolder(ViewGroup parent) {

            // attachToParent is false because RecyclerView adds the item view to its parent
            // itself; the parent is still passed so layout params resolve against it.
            AppVhLoginEntranceBinding binding = DataBindingUtil.inflate(LayoutInflaterWrapper.from(parent.getContext()),
                    R.layout.app_vh_login_entrance, parent, false);

            return new LoginEntranceVH2(binding, interact);
        }
    }

    public interface ItemInteract {
        void onLoginTriggered();
    }
}
