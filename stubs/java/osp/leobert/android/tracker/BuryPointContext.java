// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: the place a tracking point is reported from. It adds its own data to each point
// (createContextData), maps transfer points to real ones (transferByKey), and hands every report to
// the app's uploader.
package osp.leobert.android.tracker;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Set;

public abstract class BuryPointContext {

    /**
     * Receives every report: the point's key and its data (null when there is none).
     */
    public interface BuryPointUploader {
        void upload(String pointKey, @Nullable List<Pair<String, String>> infos);
    }

    public static BuryPointUploader buryPointUploader;

    @Nullable
    public abstract List<Pair<String, String>> createContextData(String pointKey);

    /**
     * The points a transfer point with this key stands for here; none by default.
     */
    @Nullable
    protected Set<BuryPoint> transferByKey(String key) {
        return null;
    }

    @SafeVarargs
    public final void track(String pointKey, Pair<String, String>... extra) {
        BuryPoint.normal(pointKey).report(this, extra);
    }

    @SafeVarargs
    public final void track(BuryPoint point, Pair<String, String>... extra) {
        point.report(this, extra);
    }

    void dispatch(String pointKey, @Nullable List<Pair<String, String>> infos) {
        BuryPointUploader uploader = buryPointUploader;
        if (uploader != null) uploader.upload(pointKey, infos);
    }
}
