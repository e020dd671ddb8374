package com.ralrarix.motorfans.edit.view;

/** The two answers to the short-video guide: try recording now, or close the guide. */
public interface VideoGuideViewListener {
    void onTryClick();

    void onCancelClick();
}
