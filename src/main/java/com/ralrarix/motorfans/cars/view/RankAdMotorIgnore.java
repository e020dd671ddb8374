package com.ralrarix.motorfans.cars.view;

/**
 * Which rows of a ranking are no ad (and get no ad marker).
 */
public interface RankAdMotorIgnore {
    boolean ignore(int pos);
}
