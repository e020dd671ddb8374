package com.ralrarix.motorfans.h5;

import android.text.TextUtils;

/**
 * The comment that a web page (through the JS bridge) asks the app's floating comment bar
 * (group.InputDialog) to write: "personal" answers a person (autherName), anything else comments on
 * the page; content is the text the user typed. Two are the same comment when they answer the same
 * author in the same way.
 */
public class BridgeCommentBean {
    public String type;
    public String autherName;
    public String content;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BridgeCommentBean)) return false;
        BridgeCommentBean other = (BridgeCommentBean) o;
        return TextUtils.equals(type, other.type) && TextUtils.equals(autherName, other.autherName);
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + (autherName == null ? 0 : autherName.hashCode());
    }
}
