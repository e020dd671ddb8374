package com.ralrarix.motorfans.modules.global.vh.tags;

import android.widget.TextView;

/**
 * A tag cell, of another version: the view that its ButterKnife binding sets, in app_vh_tag2.
 * Nothing in the tree creates it.
 */
public class TagVH2 {
    TextView vhNeoMotorTvTag;
}
