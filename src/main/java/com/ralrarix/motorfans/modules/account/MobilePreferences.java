package com.ralrarix.motorfans.modules.account;

import com.zenderen.android.util.SecurePreferences;

/** Mobile numbers the user typed into forms, kept (encrypted) for the next time. */
public final class MobilePreferences {
    private static final String UM_PUBLISH_PHONE = "um_publish_phone";

    private MobilePreferences() {
    }

    /** The contact mobile of the used-motorcycle publish form; null forgets it. */
    public static void setUmPublishPhone(String mobile) {
        SecurePreferences.getInstance().put(UM_PUBLISH_PHONE, mobile);
    }
}
