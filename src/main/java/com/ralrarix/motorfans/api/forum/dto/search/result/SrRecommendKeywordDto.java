package com.ralrarix.motorfans.api.forum.dto.search.result;

/** A word the search proposes instead: its text, what it relates to (id and type). */
public class SrRecommendKeywordDto {
    private String recommendTag;
    private String relateId;
    private String recommendType;

    public String getRecommendTag() {
        return recommendTag;
    }

    public String getRelateId() {
        return relateId;
    }

    public String getRecommendType() {
        return recommendType;
    }
}
