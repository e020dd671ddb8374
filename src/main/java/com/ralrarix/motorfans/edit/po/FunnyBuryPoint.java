package com.ralrarix.motorfans.edit.po;

import java.io.Serializable;

/**
 * One key/value pair that a publish screen adds to its analytics events (e.g. "tag" and the topic
 * the user came from).
 */
public class FunnyBuryPoint implements Serializable {
    public final String key;
    public final String value;

    public FunnyBuryPoint(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
