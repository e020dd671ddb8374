/*
 * Maps the id of a clicked button in a content row to the matching PublishItemInteract callback,
 * passing the row's position along unchanged.
 */
package com.ralrarix.motorfans.edit.view;

import com.ralrarix.motorfans.R;

/**
 * Hands a click on a content row's button (by the button's id) to the editor's callback.
 */
final class PublishItemClicks {
    private PublishItemClicks() {
    }

    static void dispatch(int id, int position, PublishItemInteract interact) {
        // A null callback drops the click, and an id not listed below does nothing.
        if (interact == null) return;
        if (id == R.id.iv_expand) interact.onToolExpand(position);
        else if (id == R.id.ib_up) interact.onMoveUp(position);
        else if (id == R.id.ib_down) interact.onMoveDown(position);
        else if (id == R.id.ib_delete) interact.onDelete(position);
        else if (id == R.id.tv_add_text) interact.onAddContentClick(position);
        else if (id == R.id.tv_add_paragraph) interact.onAddParagraphClick(position);
        else if (id == R.id.tv_add_picture) interact.onAddPhotoClick(position);
        else if (id == R.id.tv_add_trace) interact.onAddRouteClick(position);
    }
}
