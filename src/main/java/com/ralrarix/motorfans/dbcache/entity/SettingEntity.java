package com.ralrarix.motorfans.dbcache.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Stores one app setting in a LitePal table: a boolean flag, false on a new instance, read and
 * written through its getter and setter.
 */
public class SettingEntity extends LitePalSupport {

    private boolean isTopicGuideDialogShow;

    public boolean isTopicGuideDialogShow() {
        return isTopicGuideDialogShow;
    }

    public void setTopicGuideDialogShow(boolean topicGuideDialogShow) {
        isTopicGuideDialogShow = topicGuideDialogShow;
    }
}
