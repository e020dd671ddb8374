package com.ralrarix.motorfans.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Douglas-Peucker thinning of a chart line: drops the points that lie closer than the tolerance
 * to the line between the points kept around them, so long rides draw with few points and the
 * same shape. Works on the given list in place; the first and last points always stay.
 */
public class Douglas {
    /** The distance (in chart units) under which a point is dropped. */
    static final double TOLERANCE = 0.5;

    private final List<CoordinateBean> points;

    public Douglas(List<CoordinateBean> points) {
        this.points = points;
    }

    public void startCompress() {
        if (points == null || points.size() < 3) return;
        boolean[] keep = new boolean[points.size()];
        keep[0] = true;
        keep[points.size() - 1] = true;
        // An explicit stack of ranges, so very long rides can't overflow the call stack.
        List<int[]> ranges = new ArrayList<>();
        ranges.add(new int[]{0, points.size() - 1});
        while (!ranges.isEmpty()) {
            int[] range = ranges.remove(ranges.size() - 1);
            int first = range[0], last = range[1];
            double maxDistance = 0;
            int farthest = -1;
            for (int i = first + 1; i < last; i++) {
                double d = distanceToLine(points.get(i), points.get(first), points.get(last));
                if (d > maxDistance) {
                    maxDistance = d;
                    farthest = i;
                }
            }
            if (farthest > 0 && maxDistance > TOLERANCE) {
                keep[farthest] = true;
                ranges.add(new int[]{first, farthest});
                ranges.add(new int[]{farthest, last});
            }
        }
        List<CoordinateBean> kept = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (keep[i]) kept.add(points.get(i));
        }
        points.clear();
        points.addAll(kept);
    }

    static double distanceToLine(CoordinateBean p, CoordinateBean a, CoordinateBean b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double length = Math.hypot(dx, dy);
        if (length == 0) return Math.hypot(p.x - a.x, p.y - a.y);
        return Math.abs(dy * p.x - dx * p.y + b.x * a.y - b.y * a.x) / length;
    }
}
