/*
 * Fills an AbsColumnVH2 holder's three view fields from views found by id under source, and nulls
 * them on unbind. The holder must not read those fields before this constructor runs or after
 * unbind.
 */
package com.ralrarix.motorfans.modules.carbarn.config.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AbsColumnVH2_ViewBinding implements Unbinder {
    private AbsColumnVH2 target;

    public AbsColumnVH2_ViewBinding(AbsColumnVH2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view found has another type,
        // so the layout and the field types must agree.
        target.vhCloumnName = Utils.findRequiredViewAsType(source, R.id.vh_cloumn_name, "field 'vhCloumnName'", TextView.class);
        target.vhColumnImage = Utils.findRequiredViewAsType(source, R.id.vh_column_image, "field 'vhColumnImage'", ImageView.class);
        target.vhColumnDetails = Utils.findRequiredViewAsType(source, R.id.vh_column_details, "field 'vhColumnDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AbsColumnVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vhCloumnName = null;
        target.vhColumnImage = null;
        target.vhColumnDetails = null;
    }
}
