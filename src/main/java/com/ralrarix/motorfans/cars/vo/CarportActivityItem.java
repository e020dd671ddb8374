package com.ralrarix.motorfans.cars.vo;

import java.io.Serializable;

/**
 * One of a dealer's running activities (offers), shown in the dealer page's ticker.
 */
public class CarportActivityItem implements Serializable {
    public String id;
    public String activityContent;
}
