package com.ralrarix.motorfans.burylog;

import osp.leobert.android.tracker.BuryPoint;

/** Makes the bury points the pages report: a normal point, or a transfer point that a page context maps to its own points. */
public final class BuryPointFactory {
    private BuryPointFactory() {
    }

    public static BuryPoint normal(String key) {
        return BuryPoint.normal(key);
    }

    public static BuryPoint transfer(String key) {
        return BuryPoint.transfer(key);
    }
}
