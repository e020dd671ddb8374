package com.ralrarix.motorfans.common.ui.selectimg;

import org.json.JSONObject;

/** A picture of the phone offered for selection: its file path and whether it is selected. */
public class SelectImageVO {
    private final String path;
    private boolean select;
    /** Order in which the picture was selected (pictures selected first come first). */
    private final int index;

    /** From the picker's list entry {"path": "...", "select": true|false, "index": n}. */
    public SelectImageVO(JSONObject json) {
        this.path = json.optString("path", null);
        this.select = json.optBoolean("select", false);
        this.index = json.optInt("index", 0);
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
