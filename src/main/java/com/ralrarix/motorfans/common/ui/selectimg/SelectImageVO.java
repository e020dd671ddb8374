package com.ralrarix.motorfans.common.ui.selectimg;

import org.json.JSONObject;

/** A picture of the phone offered for selection: its file path and whether it is selected. */
public class SelectImageVO {
    private final String path;
    private boolean select;

    /** From the picker's list entry {"path": "...", "select": true|false}. */
    public SelectImageVO(JSONObject json) {
        this.path = json.optString("path", null);
        this.select = json.optBoolean("select", false);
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
