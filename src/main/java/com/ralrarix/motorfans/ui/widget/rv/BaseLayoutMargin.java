package com.ralrarix.motorfans.ui.widget.rv;

import com.ralrarix.motorfans.modules.global.Divider;

/** Gaps between a list's rows: the rows an IgnoreDelegate names get none. */
public final class BaseLayoutMargin {

    private BaseLayoutMargin() {
    }

    /** Says which rows (adapter positions) get no gap; Divider's gaps take it. */
    public interface IgnoreDelegate extends Divider.IgnoreDelegate {
    }
}
