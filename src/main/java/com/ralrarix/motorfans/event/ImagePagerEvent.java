package com.ralrarix.motorfans.event;

/** Posted on the event bus when the full-screen picture viewer shows another picture. */
public class ImagePagerEvent {
    public final int currentIndex;
    public final String currentImg;

    public ImagePagerEvent(int currentIndex, String currentImg) {
        this.currentIndex = currentIndex;
        this.currentImg = currentImg;
    }
}
