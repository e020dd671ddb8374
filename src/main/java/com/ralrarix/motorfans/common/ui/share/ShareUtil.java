package com.ralrarix.motorfans.common.ui.share;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContextWrapper;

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

    /**
     * The share bury point of a page's "more" sheet for one object: a share choice reports
     * S_00000000000116 with the object's shareInfo.
     */
    public static class LazyBp extends BuryPointContextWrapper {
        private final String realityId;
        private final String realityType;

        public LazyBp(String realityId, String realityType) {
            this.realityId = realityId;
            this.realityType = realityType;
        }

        @Override
        protected List<Pair<String, String>> createContextDataInternal(String pointKey) {
            return shareInfo(realityId, realityType);
        }

        @Override
        protected Set<BuryPoint> transferKeyInternal(String original) {
            return More.POINT_SHARE.equals(original)
                    ? Collections.singleton(BuryPoint.normal("S_00000000000116")) : Collections.emptySet();
        }
    }
}
