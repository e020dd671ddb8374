// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which the build
// can't have: maps an inflated layout to the generated binding class that holds its views.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /**
     * The binding for a layout's root view, or null if this mapper doesn't know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The layout id named by a root tag such as "layout/app_vh_x_0", or 0.
     */
    public abstract int getLayoutId(String tag);
}
