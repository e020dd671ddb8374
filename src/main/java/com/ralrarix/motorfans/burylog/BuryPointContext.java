package com.ralrarix.motorfans.burylog;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Set;

/**
 * The place the older copy of the tracking point (this package's BuryPoint) is reported from: it adds
 * its own data to each point, maps transfer points to real ones, and hands every report to the
 * tracker's uploader (osp.leobert.android.tracker.BuryPointContext.buryPointUploader).
 */
public abstract class BuryPointContext {

    /** The data this context adds to a point it reports. */
    @Nullable
    public abstract List<Pair<String, String>> createContextData(String pointKey);

    /** The data this context holds for a point when it is collected rather than reported. */
    @Nullable
    public abstract List<Pair<String, String>> allocateContextData(String pointKey);

    /**
     * The points a transfer point with this key stands for here; none by default.
     */
    @Nullable
    protected Set<BuryPoint> transferByKey(String key) {
        return null;
    }

    void dispatch(String pointKey, @Nullable List<Pair<String, String>> infos) {
        osp.leobert.android.tracker.BuryPointContext.BuryPointUploader uploader =
                osp.leobert.android.tracker.BuryPointContext.buryPointUploader;
        if (uploader != null) uploader.upload(pointKey, infos);
    }
}
