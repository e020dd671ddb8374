package com.milero.log.entity;

import java.util.List;

/** One upload of stored events with the device they come from. */
public class UpdateEventEntity {
    public String deviceid;
    public String plateform;
    public String channel;
    public String client;
    public String os;
    public String version;
    public List<EventEntity> logs;
}
