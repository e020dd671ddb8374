package com.ralrarix.motorfans.search.tab;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** What a search tab searches: "all" is the combined tab. */
@StringDef({ISearchType.ALL})
@Retention(RetentionPolicy.SOURCE)
public @interface ISearchType {
    String ALL = "all";
}
