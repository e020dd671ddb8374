// Stand-in for the Tencent UGC SDK (com.tencent.ugc), which no package registry serves: the list
// of parts (one per start/resume ... pause/stop) of a recording, with their lengths.
package com.tencent.ugc;

import java.util.ArrayList;
import java.util.List;

public class TXUGCPartsManager {
    private final List<Long> partDurations = new ArrayList<>();

    void addPart(long durationMs) {
        partDurations.add(durationMs);
    }

    /** Total length of the recorded parts, in milliseconds. */
    public int getDuration() {
        long total = 0;
        for (Long duration : partDurations) {
            total += duration;
        }
        return (int) total;
    }

    public int getPartsCount() {
        return partDurations.size();
    }

    public void deleteLastPart() {
        if (!partDurations.isEmpty()) {
            partDurations.remove(partDurations.size() - 1);
        }
    }

    public void deleteAllParts() {
        partDurations.clear();
    }
}
