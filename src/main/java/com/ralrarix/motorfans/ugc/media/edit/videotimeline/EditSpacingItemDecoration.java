package com.ralrarix.motorfans.ugc.media.edit.videotimeline;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves {@code space} pixels before the first thumbnail and after the last of the cut time line's
 * {@code count} thumbnails, so the strip lines up with the range bar's edges.
 */
class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int count;

    EditSpacingItemDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        outRect.right = position == count - 1 ? space : 0;
    }
}
