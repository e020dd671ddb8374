package com.ralrarix.motorfans.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes text for a URL the way HTTP wants it: like URLEncoder, but a space becomes %20 (not +),
 * and * and ~ are escaped / kept as RFC 3986 says.
 */
public final class URLEncoderHttp {

    private URLEncoderHttp() {
    }

    public static String encode(String text, String charset) {
        if (text == null) return "";
        try {
            return URLEncoder.encode(text, charset).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(charset, e);
        }
    }
}
