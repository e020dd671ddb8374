/*
 * Row for the state with no certified motorcycle: Creator inflates the static
 * app_vh_non_motor_certify layout, setData only keeps the item without touching any view, and a
 * tap anywhere on the row calls navigate2MotorCertify if a callback was given.
 */
package com.ralrarix.motorfans.modules.mine.index.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * Desc: 无摩托车认证
 **/
public class NonMotorCertifyVH2 extends AbsViewHolder2<MotorCertifyVO2> {

    private final ItemInteract interact;
    private MotorCertifyVO2 data;

    public NonMotorCertifyVH2(View view, ItemInteract interact) {
        super(view);
        this.interact = interact;

        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // A null callback makes the tap a no-op rather than a crash.
                if (NonMotorCertifyVH2.this.interact != null) {
                    interact.navigate2MotorCertify();
                }
            }
        });
    }

    @Override
    public void setData(MotorCertifyVO2 data) {
        this.data = data;
    }

    public static final class Creator extends ViewHolderCreator {
        private final ItemInteract interact;

        public Creator(ItemInteract interact) {
            this.interact = interact;
        }

        @Override
        public AbsViewHolder2<MotorCertifyVO2> createViewHolder(ViewGroup parent) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_vh_non_motor_certify, parent, false);

            return new NonMotorCertifyVH2(rootView, interact);
        }
    }

    /**
     * Declared apart from the same-named interface in MotorCertifyVH2; since the method signatures
     * match, a screen can satisfy both with one class.
     */
    public interface ItemInteract {
        void navigate2MotorCertify();
    }
}
