package com.ralrarix.motorfans.edit.mvp;

import android.app.Activity;

/**
 * Another version's quick editor (a question with its title): what its presenter asks of the page.
 */
public class QuickPublishContract {
    public interface View {
        Activity getAttachActivity();

        void setTitle(String title);

        void setToolbarText(String text);

        String getEditTitle();

        String getEditContent();
    }
}
