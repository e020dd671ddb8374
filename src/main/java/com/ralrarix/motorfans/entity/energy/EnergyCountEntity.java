package com.ralrarix.motorfans.entity.energy;

/** The user's energy balance: what can be spent, and the energy received as gifts. */
public class EnergyCountEntity {
    public int available;
    public int gift;
}
