package com.ralrarix.motorfans.message.entity;

import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity;
import com.ralrarix.motorfans.message.vh.MessageNewListItemVH2;

import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

/**
 * One conversation of the private-message list (server JSON): the other user, the last message and
 * whether it is unread. isEdit and isChecked are the list's own state (not from the server).
 */
public class MessageChatEntityItem implements DataSet.Data<MessageChatEntityItem, MessageNewListItemVH2> {
    private int oppositeId;
    private String nickname;
    private String avatar;
    private String content;
    /** Time of the last message in seconds. */
    private long dateline;
    /** 1 while the conversation has unread messages. */
    private int isnew;
    private List<AuthorCertifyEntity> certifyList;

    public transient boolean isEdit;
    public transient boolean isChecked;

    public int getOppositeId() {
        return oppositeId;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public long getDateline() {
        return dateline;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public List<AuthorCertifyEntity> getCertifyList() {
        return certifyList;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void setToViewHolder(MessageNewListItemVH2 viewHolder) {
        viewHolder.setData(this);
    }
}
