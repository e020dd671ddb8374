// Stand-in for the bury-point tracker library (osp.leobert.android.tracker), which no package
// registry serves: a tracking point. A normal point reports its key with the context's data; a
// transfer point stands for the points that the context maps its key to.
package osp.leobert.android.tracker;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class BuryPoint {

    private final String key;

    public static BuryPoint normal(String key) {
        return new NormalBuryPoint(key);
    }

    public static BuryPoint transfer(String key) {
        return new TransferBuryPoint(key);
    }

    BuryPoint(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Sends the context's data for this key followed by extra; nothing extra and no data is sent
     * as null.
     */
    void report(BuryPointContext context, Pair<String, String>[] extra) {
        List<Pair<String, String>> output = new ArrayList<>();
        List<Pair<String, String>> contextData = context.createContextData(key);
        if (contextData != null) output.addAll(contextData);
        if (extra != null) output.addAll(Arrays.asList(extra));
        context.dispatch(key, output.isEmpty() ? null : output);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(key, ((BuryPoint) o).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    static final class NormalBuryPoint extends BuryPoint {
        NormalBuryPoint(String key) {
            super(key);
        }
    }

    static final class TransferBuryPoint extends BuryPoint {
        TransferBuryPoint(String key) {
            super(key);
        }

        @Override
        void report(BuryPointContext context, Pair<String, String>[] extra) {
            Set<BuryPoint> targets = context.transferByKey(getKey());
            if (targets == null) return;
            for (BuryPoint target : targets) {
                // a transfer point never reports itself again
                if (!equals(target)) target.report(context, extra);
            }
        }
    }
}
