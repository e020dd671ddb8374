package com.ralrarix.motorfans.cars.view;

/**
 * Which rows of a ranking get a rank number, and which number.
 */
public interface RankIndexIgnore {
    /** The rank (from 1) of the row at the position. */
    int rankIndex(int pos);

    /** Whether the row at the position gets no rank. */
    boolean ignore(int pos);
}
