// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk), which no package registry serves: a
// receiver that hands the push intents it gets to its callbacks.
package com.meizu.cloud.pushsdk.platform.message;

/** The result of registering: the push id the app sends to its server. */
public class RegisterStatus {
    private String pushId;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
