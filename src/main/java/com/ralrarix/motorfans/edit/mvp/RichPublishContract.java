package com.ralrarix.motorfans.edit.mvp;

import android.app.Activity;

/**
 * Another version's long-form editor (an answer): what its presenter asks of the page.
 */
public class RichPublishContract {
    public interface View {
        Activity getAttachActivity();
    }
}
