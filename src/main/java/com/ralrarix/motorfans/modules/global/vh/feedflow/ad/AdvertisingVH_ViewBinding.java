/*
 * Binds AdvertisingVH's single image field by R.id.id_vh_ad and releases it in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.feedflow.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AdvertisingVH_ViewBinding implements Unbinder {
    private AdvertisingVH target;

    public AdvertisingVH_ViewBinding(AdvertisingVH advertisingVH, View view) {
        this.target = advertisingVH;
        // Throws if the layout lacks that id or the view there is not an ImageView.
        advertisingVH.vAdIV = Utils.findRequiredViewAsType(view, R.id.id_vh_ad, "field 'vAdIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdvertisingVH advertisingVH = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (advertisingVH != null) {
            this.target = null;
            advertisingVH.vAdIV = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
