/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the
 * listener of a pre-fetch of the phone number.
 */
package com.srs7B9.srsZKR;

import com.srs7B9.srsZKR.srsU4a.srs3Bck;

public abstract class srsX3ne {

    public abstract void onComplete(Object data);

    public abstract void onFailure(srs3Bck exception);
}
