package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

/**
 * A section heading of a detail page, of another version: the views that its ButterKnife binding
 * sets, in app_vh_detailset2_section. Nothing in the tree creates it.
 */
public class SectionVH2 {
    TextView tvSection;
    View line;
}
