package com.flyco.tablayout.adapter;

/**
 * The tab views of a MotorSlidingTabLayout as the library makes them (its title tab layout);
 * the app's tab strips can be given other adapters.
 */
public class DefaultTabAdapter {
}
