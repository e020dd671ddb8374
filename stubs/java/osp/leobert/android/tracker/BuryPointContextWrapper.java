// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: a context that can sit inside another (wrapBy); a point reported here carries
// the outer context's data first, then this one's, and transfer keys the outer context maps.
package osp.leobert.android.tracker;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class BuryPointContextWrapper extends BuryPointContext {

    @Nullable
    private BuryPointContext parent;

    public static BuryPointContextWrapper createDefault() {
        return new BuryPointContextWrapper() {
            @Override
            protected List<Pair<String, String>> createContextDataInternal(String pointKey) {
                return Collections.emptyList();
            }
        };
    }

    public void wrapBy(@Nullable BuryPointContext parent) {
        if (parent == this) return;
        this.parent = parent;
    }

    @Nullable
    protected abstract List<Pair<String, String>> createContextDataInternal(String pointKey);

    @Nullable
    @Override
    public final List<Pair<String, String>> createContextData(String pointKey) {
        List<Pair<String, String>> output = new ArrayList<>();
        if (parent != null) {
            List<Pair<String, String>> parentData = parent.createContextData(pointKey);
            if (parentData != null) output.addAll(parentData);
        }
        List<Pair<String, String>> own = createContextDataInternal(pointKey);
        if (own != null) output.addAll(own);
        return output;
    }

    /**
     * The points a transfer point with this key stands for in this context itself; none (empty)
     * by default, which leaves the key to the parent.
     */
    protected Set<BuryPoint> transferKeyInternal(String original) {
        return Collections.emptySet();
    }

    @Nullable
    @Override
    protected Set<BuryPoint> transferByKey(String key) {
        Set<BuryPoint> own = transferKeyInternal(key);
        if (own != null && !own.isEmpty()) return own;
        return parent == null ? null : parent.transferByKey(key);
    }
}
