package com.ralrarix.motorfans.message.impl;

/** What a message tab lets its host do with the list: edit mode, select, delete, mark read. */
public interface IMessageListControl {
    void updateAllReadStatus();

    void actionDelete();

    void updateEditStatus(boolean isEdit);

    void updateAllSelectStatus(boolean isChecked);

    boolean checkDatesIsEmpty();
}
