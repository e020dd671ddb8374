package com.ralrarix.motorfans.common.ui.share;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the share bury point (S_00000000000116): the context data that names what was shared.
 */
public final class ShareUtil {

    private ShareUtil() {
    }

    /**
     * The shared object's id and type as "reality_id"/"reality_type" pairs, followed by any extra
     * key/value pairs (given as key, value, key, value...). The list is mutable: callers add their
     * page id or channel to it.
     */
    public static List<Pair<String, String>> shareInfo(String realityId, String realityType, String... extraKeyValues) {
        List<Pair<String, String>> info = new ArrayList<>();
        info.add(Pair.create("reality_id", realityId));
        info.add(Pair.create("reality_type", realityType));
        if (extraKeyValues != null) {
            for (int i = 0; i + 1 < extraKeyValues.length; i += 2) {
                info.add(Pair.create(extraKeyValues[i], extraKeyValues[i + 1]));
            }
        }
        return info;
    }
}
