/*
 * Finds the input dialog's text field, mention control and publish button by id, stores the first
 * two on the dialog, and sends debounced publish clicks to onPublishClick. unbind undoes all of it
 * and may run only once.
 */
package com.ralrarix.motorfans.group;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    private View publishView;

    public InputDialog_ViewBinding(InputDialog target) {
        // With no explicit root, the search starts at the dialog window's decor view, so the
        // dialog's content must already be in place or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InputDialog_ViewBinding(final InputDialog target, View source) {
        this.target = target;

        View view;
        target.contentInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'contentInput'", EditText.class);
        target.funcAt = Utils.findRequiredView(source, R.id.func_at, "field 'funcAt'");
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onPublishClick'");
        // The dialog has no field for this button, so it is kept here only so that unbind can
        // remove its click listener.
        publishView = view;
        // DebouncingOnClickListener drops repeat taps that come in quick succession, so one burst
        // of taps publishes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPublishClick();
            }
        });
    }

    @Override
    public void unbind() {
        InputDialog target = this.target;
        // A second unbind throws instead of passing silently, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentInput = null;
        target.funcAt = null;

        // Removing the listener drops the anonymous class that holds the dialog, so the button no
        // longer refers to it.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
