// Stand-in for the YouZan shop SDK (com.youzan.androidsdk), which no package registry serves:
// an event that a shop page raises; a browser passes it to the subscribers of its type.
package com.youzan.androidsdk.event;

public interface Event {
    /** The name of the page's bridge action this event answers ("auth", "share"). */
    String subscribe();
}
