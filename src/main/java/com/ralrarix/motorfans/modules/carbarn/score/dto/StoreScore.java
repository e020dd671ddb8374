package com.ralrarix.motorfans.modules.carbarn.score.dto;

/**
 * A dealer's score: overall, by aspect, and whether the user scored it already.
 */
public class StoreScore {
    public String shopScore;
    public int totalNum;
    public String serviceScore;
    public String environmentScore;
    public String priceScore;
    /** 1 when the user has scored the dealer. */
    public int userScored;
}
