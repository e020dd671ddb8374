/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the
 * failure it reports, with its code.
 */
package com.srs7B9.srsZKR.srsU4a;

public class srs3Bck extends Exception {

    private final int code;

    public srs3Bck(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The failure's code. */
    public int srsq9mM4() {
        return code;
    }
}
