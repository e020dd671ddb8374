// Stand-in for Meizu Flyme push (com.meizu.cloud.pushsdk), which no package registry serves: a
// receiver that hands the push intents it gets to its callbacks.
package com.meizu.cloud.pushsdk.platform.message;

/** A status the Meizu push service reports; the app reads nothing from it. */
public class UnRegisterStatus {
}
