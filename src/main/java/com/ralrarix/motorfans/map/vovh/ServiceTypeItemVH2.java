/*
 * One row of the service kind list. It writes the kind's name into its text view; the popup's
 * adapter passes it the array entry at the row's position.
 */
package com.ralrarix.motorfans.map.vovh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

/** One service kind in the service list's filter (ServiceTypePopupWindow). */
public class ServiceTypeItemVH2 extends AbsViewHolder2<String> {

    public TextView vServiceTypeTV;

    public ServiceTypeItemVH2(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(String name) {
        vServiceTypeTV.setText(name);
    }
}
