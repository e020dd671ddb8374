/*
 * Wraps a searched keyword as a condition keyed "keyword_" plus the word (a null word gives
 * "keyword_null"), with group index -1 and the word, or "", as its display text.
 */
package com.ralrarix.motorfans.modules.carbarn.pick.bean;

/**
 * The searched keyword, as a condition of its own.
 */
public class MoreCondition extends BaseCondition {
    private String keyword;

    public MoreCondition(String keyword) {
        this.keyword = keyword;
        this.key = "keyword_" + keyword;
        this.groupIndex = -1;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    protected String makeDisplayText() {
        return keyword == null ? "" : keyword;
    }
}
