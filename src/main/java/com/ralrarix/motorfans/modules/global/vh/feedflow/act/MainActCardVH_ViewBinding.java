/*
 * Fills MainActCardVH's four view fields from its inflated layout by resource id, and clears them
 * again in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MainActCardVH_ViewBinding implements Unbinder {
    private MainActCardVH target;

    public MainActCardVH_ViewBinding(MainActCardVH mainActCardVH, View view) {
        this.target = mainActCardVH;
        // Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
        // has another type. The quoted field name appears in that error.
        mainActCardVH.vPicIV = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'vPicIV'", ImageView.class);
        mainActCardVH.vJoinTV = Utils.findRequiredViewAsType(view, R.id.tv_join, "field 'vJoinTV'", TextView.class);
        mainActCardVH.vTimeTV = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'vTimeTV'", TextView.class);
        mainActCardVH.vCardView = Utils.findRequiredViewAsType(view, R.id.cardview, "field 'vCardView'", CardView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind reaches the IllegalStateException below
        // instead of nulling the fields again.
        MainActCardVH mainActCardVH = this.target;
        if (mainActCardVH != null) {
            this.target = null;
            mainActCardVH.vPicIV = null;
            mainActCardVH.vJoinTV = null;
            mainActCardVH.vTimeTV = null;
            mainActCardVH.vCardView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
