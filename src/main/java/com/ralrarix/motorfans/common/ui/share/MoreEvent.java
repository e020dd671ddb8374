package com.ralrarix.motorfans.common.ui.share;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * The bury points of a page's "more" sheet: the sheet's showing reports showEventKey, a share
 * choice reports shareEventKey; both carry the given pairs (an empty key reports nothing).
 */
public class MoreEvent extends BuryPointContextWrapper {
    private final String showEventKey;
    private final String shareEventKey;
    private final List<Pair<String, String>> pairs;

    @SafeVarargs
    public MoreEvent(String showEventKey, String shareEventKey, Pair<String, String>... pairs) {
        this.showEventKey = showEventKey;
        this.shareEventKey = shareEventKey;
        this.pairs = pairs == null ? Collections.emptyList() : Arrays.asList(pairs);
    }

    @Override
    protected List<Pair<String, String>> createContextDataInternal(String pointKey) {
        return pairs;
    }

    @Override
    protected Set<BuryPoint> transferKeyInternal(String original) {
        String key = More.POINT_SHOW.equals(original) ? showEventKey
                : More.POINT_SHARE.equals(original) ? shareEventKey : null;
        return TextUtils.isEmpty(key) ? Collections.emptySet() : Collections.singleton(BuryPoint.normal(key));
    }
}
