package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.TextView;

/**
 * A section heading of an article detail, of another version: the views that its ButterKnife
 * binding sets, in app_vh_detailset_section. Nothing in the tree creates it.
 */
public class SectionVH {
    TextView tvSection;
    View line;
}
