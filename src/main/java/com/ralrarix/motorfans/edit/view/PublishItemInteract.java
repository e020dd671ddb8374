package com.ralrarix.motorfans.edit.view;

/**
 * What a content row of the long-form editor (video, link) asks of its editor besides the add
 * tools, each at the row's position: move the row up or down, or delete it.
 */
public interface PublishItemInteract extends BasePublishItemInteract {
    void onMoveUp(int position);

    void onMoveDown(int position);

    void onDelete(int position);
}
