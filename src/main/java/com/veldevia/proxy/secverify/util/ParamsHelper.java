/*
 * Holds UiSettings, LandUiSettings and an OAuthPageEventWrapper in one shared instance, so code
 * that sets them and code that reads them later see the same values. getInstance builds that
 * instance lazily with double-checked locking on the class. Each getter returns null until its
 * setter has run, and setters overwrite the earlier value.
 */
package com.veldevia.proxy.secverify.util;

import com.veldevia.proxy.secverify.LandUiSettings;
import com.veldevia.proxy.secverify.UiSettings;
import com.veldevia.proxy.secverify.callback.oauthpageeventcallback.OAuthPageEventWrapper;

/**
 * uisettings landuisettings pageeventwrapper 传递进来的东西
 */
public class ParamsHelper {
    private ParamsHelper() {}

    public static ParamsHelper helper;

    public static ParamsHelper getInstance() {

        if (helper == null) {
            synchronized (ParamsHelper.class) {
                // Checked again inside the lock so that two threads passing the first test
                // together create only one instance.
                if (helper == null) {
                    helper = new ParamsHelper();
                }
            }
        }
        return helper;
    }

    //uisettings
    private UiSettings uiSettings;
    private OAuthPageEventWrapper wrapper;
    private LandUiSettings landUiSettings;


    public LandUiSettings getLandUiSettings() {
        return landUiSettings;
    }

    public void setLandUiSettings(LandUiSettings landUiSettings) {
        this.landUiSettings = landUiSettings;
    }



    public OAuthPageEventWrapper getOAuthPageEventWrapper() {
        return wrapper;
    }

    public void setOAuthPageEventWrapper(OAuthPageEventWrapper
                                                 pageEventConfigWrapper) {
        wrapper = pageEventConfigWrapper;
    }


    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setUiSettings(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }


}
