/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the
 * listener of a one-key sign-in.
 */
package com.srs7B9.srsZKR;

import com.srs7B9.srsZKR.srsABv.srs1tip;
import com.srs7B9.srsZKR.srsU4a.srs3Bck;

public abstract class srsegCY {

    public abstract void onComplete(srs1tip data);

    public abstract void onFailure(srs3Bck exception);

    public abstract void onUserCanceled();

    public abstract void onOtherLogin();
}
