package com.ralrarix.motorfans.cars.price;

/**
 * The contact of the user's last ask: name and mobile.
 */
public class AskMobileEntity {
    public String realName;
    public String mobile;
}
