package com.ralrarix.motorfans.modules.moment.voImpl;

/**
 * What every row of a moment feed carries: the moment's id, type and title (its text), whether it
 * is a digest (featured) and a paradigm (model) moment, and the score it was given last.
 */
public abstract class BaseItemVo {

    public String id;
    String type;
    String title;
    int digest;
    String lastScore;
    boolean paradigm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    /** The type under which a click on the item is counted. */
    public String getCtrType() {
        return type;
    }

    public String getLastScore() {
        return lastScore;
    }

    public void setLastScore(String lastScore) {
        this.lastScore = lastScore;
    }

    public void setParadigm(boolean paradigm) {
        this.paradigm = paradigm;
    }

    /** The row's text as context for reports and sharing: its title, or "" without one. */
    public String getContextStr() {
        return title == null ? "" : title;
    }
}
