package com.ralrarix.motorfans.api.forum.bean.zone;

import java.io.Serializable;

/**
 * A zone (riders' circle of a city or a theme) as the server sends it: its id and name, its owner,
 * how many managers it may have, and the user's state in it (joinStatus 1 joined; speakStatus 1 muted).
 */
public class ZoneInfo implements Serializable {

    public String hoopId;
    public String name;
    public String circleOwnerId;
    public int managerLimit;
    public Integer joinStatus;
    public Integer speakStatus;
}
