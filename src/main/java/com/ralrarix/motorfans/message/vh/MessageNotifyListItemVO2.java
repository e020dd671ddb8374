package com.ralrarix.motorfans.message.vh;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.entity.base.ImageEntity;

import java.util.List;

/**
 * One notice in a notice list (MessageNotifyListItemVH2): who did it (from, nickname, avatar,
 * gender, certifications), what (desc, subject, content, the first picture of what it is about),
 * when (dateline, seconds), whether it was read (status 1) and the list's edit/check state.
 */
public interface MessageNotifyListItemVO2 {
    int getFrom();

    String getNickname();

    String getAvatar();

    int getGender();

    List<AuthorCertifyEntity> getCertifyList();

    String getDesc();

    String getSubject();

    String getContent();

    List<ImageEntity> getSubImgs();

    /** "0" pictures, anything else a video. */
    String getSubImgsType();

    long getDateline();

    /** 1 read, else unread. */
    int getStatus();

    boolean isEdit();

    boolean isChecked();

    void setChecked(boolean checked);
}
