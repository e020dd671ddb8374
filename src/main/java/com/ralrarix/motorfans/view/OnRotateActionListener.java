package com.ralrarix.motorfans.view;

/** Hears a RotateImageView's controller: all pictures of the turn are loaded and shown. */
public interface OnRotateActionListener {
    void onSourceReady();
}
