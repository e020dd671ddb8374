/*
 * Lets an implementer report which integer ad types it supports.
 */
package com.ralrarix.motorfans.ad.mob;

import java.util.Set;

public interface MobAdPreloadActivitySupport {
    Set<Integer> supportedAdType();
}
