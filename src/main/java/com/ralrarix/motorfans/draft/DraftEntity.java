package com.ralrarix.motorfans.draft;

import java.io.Serializable;

/**
 * A saved draft: its file name in the user's draft folder (id), its kind (8 moment, 9 article,
 * 10 answer, 11 question, 12 opinion), when it was saved, and what the editor had (PublishParams).
 */
public class DraftEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private int type;
    private long time;
    private Serializable data;

    public DraftEntity(String id, int type, long time, Serializable data) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public Serializable getData() {
        return data;
    }
}
