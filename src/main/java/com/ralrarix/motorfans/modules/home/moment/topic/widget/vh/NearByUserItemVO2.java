package com.ralrarix.motorfans.modules.home.moment.topic.widget.vh;

/**
 * A rider near the user, as the near-by avatars show them.
 */
public interface NearByUserItemVO2 {

    int getGender();

    String getAvatar();

    boolean isRegionalKnight();
}
