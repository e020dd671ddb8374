/*
 * Models a keyed reporting point that merges data from a BuryPointContext with caller extras and
 * hands the result to context.dispatch. Normal points dispatch directly. Transfer points look up
 * the set of points the context maps to their key and forward the report to each one, leaving
 * themselves out. Equality and hashing use only the key and the concrete class.
 */
package com.ralrarix.motorfans.burylog;

import android.util.Pair;

import com.zenderen.android.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BuryPoint {

    private String key;

    public static BuryPoint normal(String key) {
        return new NormalBuryPoint(key);
    }

    public static BuryPoint transfer(String key) {
        return new TransferBuryPoint(key);
    }

    public String getKey() {
        return key;
    }

    BuryPoint(String key) {
        this.key = key;
    }

    /**
     * Context data comes first, then the extras in array order; an empty merged list is dispatched
     * as null, not as an empty list.
     */
    void report(BuryPointContext context, Pair<String, String>[] extra) {
        List<Pair<String, String>> contextData = context.createContextData(this.key);

        List<Pair<String, String>> output = new ArrayList<>();
        if (null != contextData) {
            output.addAll(contextData);
        }

        if (null != extra) {
            output.addAll(Arrays.asList(extra));
        }

        if (output.isEmpty()) {
            context.dispatch(this.key, null);
        } else {
            context.dispatch(this.key, output);
        }
    }

    /**
     * Same merge as report, but repeated pairs are dropped and first-seen order is kept; context
     * [(a,1)] plus extra [(a,1),(b,2)] dispatches [(a,1),(b,2)].
     */
    void reportUnique(BuryPointContext context, List<Pair<String, String>> extra) {
        List<Pair<String, String>> contextData = context.createContextData(this.key);

        List<Pair<String, String>> output = new ArrayList<>();
        if (null != contextData) {
            output.addAll(contextData);
        }

        if (null != extra) {
            output.addAll(extra);
        }

        // 去重
        Set<Pair<String, String>> noRepeat = new LinkedHashSet<>(output);
        output.clear();
        output.addAll(noRepeat);

        if (output.isEmpty()) {
            context.dispatch(this.key, null);
        } else {
            context.dispatch(this.key, output);
        }
    }

    /**
     * Reads allocateContextData instead of createContextData and only appends to dst without
     * dispatching; dst must not be null.
     */
    void collectContextData(BuryPointContext context, List<Pair<String, String>> dst) {
        List<Pair<String, String>> contextData = context.allocateContextData(this.key);
        List<Pair<String, String>> output = new ArrayList<>();
        if (null != contextData) {
            output.addAll(contextData);
        }
        dst.addAll(output);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a NormalBuryPoint and a TransferBuryPoint with the same
        // key are not equal.
        if (o == null || getClass() != o.getClass()) return false;
        BuryPoint bp = (BuryPoint) o;
        return CommonUtil.equals(key, bp.key);
    }

    @Override
    public int hashCode() {
        return CommonUtil.hash(key);
    }

    public static class NormalBuryPoint extends BuryPoint {
        NormalBuryPoint(String key) {
            super(key);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class TransferBuryPoint extends BuryPoint {
        TransferBuryPoint(String key) {
            super(key);
        }

        @Override
        @SuppressWarnings("unchecked")
        void report(BuryPointContext context, Pair<String, String>[] extra) {
            // A null set means nothing is mapped to this key, so the report is dropped silently.
            Set<BuryPoint> transferPoints = context.transferByKey(getKey());

            if (transferPoints == null) {
                return;
            }

            // IMPORTANT to avoid infinite loop
            transferPoints.remove(this);

            // Every target gets the same extras, so one call can turn into several dispatches; a
            // target that is itself a transfer point forwards again.
            for (BuryPoint bp : transferPoints) {
                bp.report(context, extra);
            }
        }

        @Override
        void reportUnique(BuryPointContext context, List<Pair<String, String>> extra) {
            Set<BuryPoint> transferPoints = context.transferByKey(getKey());

            if (transferPoints == null) {
                return;
            }

            // IMPORTANT to avoid infinite loop
            transferPoints.remove(this);

            for (BuryPoint bp : transferPoints) {
                bp.reportUnique(context, extra);
            }
        }

        /**
         * A transfer point collects only the context data for its own key, not for its targets.
         */
        @Override
        void collectContextData(BuryPointContext context, List<Pair<String, String>> dst) {
            super.collectContextData(context, dst);
        }
    }

    private static class DefaultBuryPoint extends BuryPoint {
        public DefaultBuryPoint(String key) {
            super(key);
        }
    }
}
