package com.ralrarix.motorfans.map;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants of the map screens.
 */
public final class MapConst {
    private MapConst() {
    }

    /**
     * Kind of place the map of places (MapAgencyActivity) searches, sent to the server as "type":
     * 1 rescue, 2 dealer, 3 club, 4 fuel station, 5 repair point, 6 reception station, 7 service point.
     */
    @IntDef({1, 2, 3, 4, 5, 6, 7})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocusType {
    }
}
