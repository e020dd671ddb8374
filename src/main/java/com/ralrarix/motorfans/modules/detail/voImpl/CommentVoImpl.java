package com.ralrarix.motorfans.modules.detail.voImpl;

import java.io.Serializable;

/**
 * A comment as the server returns it once posted (forum addComment): its id, text and author; a
 * reply to another comment also names the comment it answers (sourceId).
 */
public class CommentVoImpl implements Serializable {

    public int id;
    public String content;
    /** The author's name. */
    public String auther;
    public int autherid;
    /** The id of the comment this one answers, empty for a comment on the post itself. */
    public String sourceid;
    /** Post time in seconds. */
    public long dateline;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAuther() {
        return auther;
    }

    public int getAutherid() {
        return autherid;
    }

    public String getSourceId() {
        return sourceid;
    }

    public long getDateline() {
        return dateline;
    }
}
