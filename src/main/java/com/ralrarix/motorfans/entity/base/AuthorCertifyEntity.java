package com.ralrarix.motorfans.entity.base;

import android.view.View;
import android.widget.ImageView;

import com.ralrarix.motorfans.R;

import java.io.Serializable;
import java.util.List;

/**
 * One certification of a user, as the server sends it: its kind (1 expert, 2 fashion rider, 3 motor
 * owner), its state (1 approved) and its name (e.g. the certified motor).
 */
public class AuthorCertifyEntity implements Serializable {

    public static final int TYPE_EXPERT = 1;
    public static final int TYPE_FASHION = 2;
    public static final int TYPE_MOTOR = 3;
    public static final int STATUS_APPROVED = 1;

    public int type;
    public int status;
    public String certifyName;
    /** How many vehicles the user has certified (motor certification). */
    public int count;
    /** Picture of the certified vehicle. */
    public String imgUrl;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getCertifyName() {
        return certifyName;
    }

    private boolean isApproved(int kind) {
        return type == kind && status == STATUS_APPROVED;
    }

    private static boolean hasApproved(List<AuthorCertifyEntity> list, int kind) {
        if (list == null) {
            return false;
        }
        for (AuthorCertifyEntity entity : list) {
            if (entity != null && entity.isApproved(kind)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The badge of the user's highest approved certification (expert, then fashion rider, then
     * motor owner), or -1 for none.
     */
    public static int getCertifyDrawableRes(List<AuthorCertifyEntity> list) {
        if (hasApproved(list, TYPE_EXPERT)) {
            return R.drawable.certify_expert;
        }
        if (hasApproved(list, TYPE_FASHION)) {
            return R.drawable.certify_fashion;
        }
        if (hasApproved(list, TYPE_MOTOR)) {
            return R.drawable.certify_motor;
        }
        return -1;
    }

    /** Shows a user's certification badges on the given image views (a null view is skipped). */
    public abstract static class DisplayHandlerChain {

        public abstract void handle(List<AuthorCertifyEntity> list, ImageView expertView, ImageView fashionView);

        /** The expert badge and the fashion rider badge, each on its own view. */
        public static DisplayHandlerChain getDefaultHandler() {
            return new DisplayHandlerChain() {
                @Override
                public void handle(List<AuthorCertifyEntity> list, ImageView expertView, ImageView fashionView) {
                    show(expertView, hasApproved(list, TYPE_EXPERT), R.drawable.certify_expert);
                    show(fashionView, hasApproved(list, TYPE_FASHION), R.drawable.certify_fashion);
                }
            };
        }

        /** One badge: the expert one, else the fashion rider one, on the first view. */
        public static DisplayHandlerChain getV2Handler() {
            return new DisplayHandlerChain() {
                @Override
                public void handle(List<AuthorCertifyEntity> list, ImageView expertView, ImageView fashionView) {
                    boolean expert = hasApproved(list, TYPE_EXPERT);
                    boolean fashion = hasApproved(list, TYPE_FASHION);
                    show(expertView, expert || fashion, expert ? R.drawable.certify_expert : R.drawable.certify_fashion);
                    show(fashionView, false, 0);
                }
            };
        }

        private static void show(ImageView view, boolean visible, int drawable) {
            if (view == null) {
                return;
            }
            if (visible) {
                view.setImageResource(drawable);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
