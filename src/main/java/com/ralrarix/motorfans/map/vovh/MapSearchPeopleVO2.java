package com.ralrarix.motorfans.map.vovh;

import com.ralrarix.motorfans.modules.home.moment.topic.widget.vh.NearByUserItemVO2;

/** A rider in the "riders near me" list of the people map (MapSearchPeopleVH2 shows it). */
public interface MapSearchPeopleVO2 extends NearByUserItemVO2 {

    int getAuthorId();

    String getAuthorName();

    /** The rider's motorcycle, "" when none. */
    String getMotorName();

    /** The rider's own words, "" when none. */
    String getMarker();

    /** The distance to the user, as the server writes it (e.g. "1.2km"). */
    String getDistance();

    /** The phone number the rider shares, "" when none. */
    String getTelephone();
}
