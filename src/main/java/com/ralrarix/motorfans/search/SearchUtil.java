package com.ralrarix.motorfans.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.dbcache.entity.SearchEntity;

import java.util.List;
import java.util.Locale;

/**
 * Search helpers: the server marks the matched words of a search result with &lt;em&gt; tags, which
 * become coloured &lt;font&gt; tags for Html.fromHtml; a title can have the searched key coloured; a
 * searched keyword goes into the search history.
 */
public final class SearchUtil {
    /** The colour of matched words (hex RGB, as the font tag takes it). */
    public static final String HIGHLIGHT_COLOR = "FF8400";

    private SearchUtil() {
    }

    /** "a &lt;em&gt;b&lt;/em&gt;" → "a &lt;font color='#FF8400'&gt;b&lt;/font&gt;". */
    public static String parasEmLable2FontLable(String text) {
        return parasEmLable2FontLable2(text, HIGHLIGHT_COLOR);
    }

    /** As parasEmLable2FontLable with the given colour (hex RGB without '#'). */
    public static String parasEmLable2FontLable2(String text, String color) {
        if (text == null) return "";
        return text.replaceAll("(?i)<em>", "<font color='#" + color + "'>")
                .replaceAll("(?i)</em>", "</font>");
    }

    /** The text with every occurrence of key (ignoring case) in the highlight colour. */
    public static SpannableString str2Span(Context context, String text, String key) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) return span;
        int color = ContextCompat.getColor(context, R.color.cff8400);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = key.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lowerText.indexOf(lowerKey, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + key.length();
        }
        return span;
    }

    /**
     * Keeps a searched keyword in the history: an earlier entry of the same word and search (flag)
     * is removed, and the keyword is stored with the current time so it lists first.
     */
    public static void doSearchInfo(SearchEntity entity, List<SearchEntity> histories) {
        if (entity == null || TextUtils.isEmpty(entity.name)) return;
        if (histories != null) {
            for (SearchEntity history : histories) {
                if (history != null && history != entity && history.flag == entity.flag
                        && entity.name.equals(history.name)) {
                    history.delete();
                }
            }
        }
        entity.time = System.currentTimeMillis();
        entity.save();
    }
}
