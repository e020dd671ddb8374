package com.ralrarix.motorfans.edit.view;

/**
 * What the add tool row of the long-form editor asks of its editor, each at the row's position:
 * add text, a paragraph title, pictures or a riding track, or show the tools.
 */
public interface BasePublishItemInteract {
    void onAddContentClick(int position);

    void onAddParagraphClick(int position);

    void onAddPhotoClick(int position);

    void onAddRouteClick(int position);

    void onToolExpand(int position);
}
