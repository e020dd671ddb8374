/*
 * Shared string event codes for the tag screens, kept as interface constants. The plain numeric
 * codes and the A_-prefixed codes form separate groups and must be matched exactly as strings.
 */
package com.ralrarix.motorfans.modules.home.tag;

public interface ITagEvent {

    String EVENT_TAG_BANNER     = "100003";
    String EVENT_TAG_VIDEO      = "100050";
    String EVENT_TAG_ADVERTISING= "100006";

    String EVENT_TAG_ADD_ESSAY = "113004";
    String EVENT_TAG_ADD_ASK = "114004";

    String EVENT_JDD_TAG_ITEM = "A_100310446";
    String EVENT_JDD_TAG_BANNDER = "A_10031000651";
    String EVENT_JDD_TAG_VIDEO = "A_10031000652";
    String EVENT_JDD_ADVERTISING = "A_10031000653";

    String EVENT_JDD_TAG_SELECT = "A_100310443";
    String EVENT_JDD_SMALL_VIDEO = "A_10031000767";

}
