/*
 * Unit-checks two static text helpers on fixed strings. One turns em tags into font tags, in a
 * default colour or a given one. The other colours each case-insensitive match of a key inside a
 * SpannableString.
 */
package com.ralrarix.motorfans.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search highlight: the server's em tags become font tags; a key is coloured wherever it occurs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchUtilTest {

    @Test
    public void emTagsBecomeFontTags() {
        assertEquals("本田 <font color='#FF8400'>CB400</font>F",
                SearchUtil.parasEmLable2FontLable("本田 <em>CB400</em>F"));
        // The second helper also accepts upper-case EM tags and takes the colour without its
        // leading #.
        assertEquals("<font color='#FFCF4B'>a</font>", SearchUtil.parasEmLable2FontLable2("<EM>a</EM>", "FFCF4B"));
        // A null input gives an empty string rather than an error.
        assertEquals("", SearchUtil.parasEmLable2FontLable(null));
    }

    @Test
    public void keyIsColouredIgnoringCase() {
        SpannableString span = SearchUtil.str2Span(RuntimeEnvironment.getApplication(), "Honda CB and cb", "cb");
        ForegroundColorSpan[] spans = span.getSpans(0, span.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // In "Honda CB and cb", "Honda " is 6 characters, so the first match starts at 6; "Honda
        // CB and " is 13, so the lower-case match starts at 13.
        assertEquals(6, span.getSpanStart(spans[0]));
        assertEquals(13, span.getSpanStart(spans[1]));
        // With an empty key, the result carries no spans of any type across the 5 characters of
        // Honda.
        assertEquals(0, SearchUtil.str2Span(RuntimeEnvironment.getApplication(), "Honda", "").getSpans(0, 5, Object.class).length);
    }
}
