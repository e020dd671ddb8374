package com.veldevia.proxy.secverify;

/**
 * The look of the operator's one-key sign-in page in landscape: the same values as the portrait
 * UiSettings, read by Transfer.transferLandUisettings.
 */
public class LandUiSettings extends UiSettings {

    public LandUiSettings(UiSettingsBuilder builder) {
        super(builder);
    }
}
