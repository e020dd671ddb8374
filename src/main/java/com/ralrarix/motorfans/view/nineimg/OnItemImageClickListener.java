/*
 * Callback for a tap on one image cell, receiving that cell's ImageView, its index and the item
 * list.
 */
package com.ralrarix.motorfans.view.nineimg;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public interface OnItemImageClickListener<T> {
    void onItemImageClick(Context context, ImageView imageView, int index, List<T> list);
}
