/*
 * Gives int codes to feed item event kinds, with an IntDef that admits only the item, video and
 * advertising codes where EventType is required.
 */
package com.ralrarix.motorfans.data.event;

import androidx.annotation.IntDef;

public interface IFeedItemEventType {
    int TYPE_EVENT_ADVERTISING=0;
    int TYPE_EVENT_BANNER = 1;
    int TYPE_EVENT_ITEM = 2;
    int TYPE_EVENT_VIDEO = 3;

    @IntDef({
            TYPE_EVENT_ITEM,TYPE_EVENT_VIDEO,
            TYPE_EVENT_ADVERTISING
    })
    @interface EventType{

    }
}
