package com.milero.log.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One tracked event, stored until UpdateLogAndCtrService uploads it: the event id, the user, when
 * it happened (ms) and its parameters as a JSON object.
 */
public class EventEntity extends LitePalSupport {
    public String eventid;
    public String uid;
    public long time;
    public String params;
}
