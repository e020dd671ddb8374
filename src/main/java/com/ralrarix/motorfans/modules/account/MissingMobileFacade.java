package com.ralrarix.motorfans.modules.account;

/**
 * What an account without a bound phone number is kept from doing; the missing-mobile check of a
 * job names one of these so the user is told why a number must be bound first.
 */
public final class MissingMobileFacade {
    /** Posting a comment or a reply. */
    public static final int FORBID_PUBLISH_COMMENT = 1;
    /** Publishing content (a moment, an article, a video, a ride). */
    public static final int FORBID_PUBLISH_CONTENT = 2;
    /** Actions kept from robots (earning energy, signing in). */
    public static final int FORBID_ROBOT2 = 3;

    private MissingMobileFacade() {
    }
}
