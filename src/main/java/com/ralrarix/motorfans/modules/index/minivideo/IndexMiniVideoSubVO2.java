package com.ralrarix.motorfans.modules.index.minivideo;

/**
 * A mini video inside a feed collection, as the collection's host is told of it.
 */
public interface IndexMiniVideoSubVO2 {
    int getMomentId();

    String getType();

    String getContent();
}
