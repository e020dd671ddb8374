/*
 * Binds the single tip text of a search history section header in a SearchHistorySectionVH2, and
 * nulls it on unbind. It reuses the tv_car_tip id that BaseSearchFragment also binds, looked up
 * only within this holder's own view.
 */
package com.ralrarix.motorfans.search.main.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SearchHistorySectionVH2_ViewBinding implements Unbinder {
    private SearchHistorySectionVH2 target;

    public SearchHistorySectionVH2_ViewBinding(SearchHistorySectionVH2 target, View source) {
        this.target = target;

        target.vTipTV = Utils.findRequiredViewAsType(source, R.id.tv_car_tip, "field 'vTipTV'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchHistorySectionVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTipTV = null;
    }
}
