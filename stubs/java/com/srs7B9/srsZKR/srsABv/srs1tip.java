/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the
 * result of a sign-in: the operator, its token and the SDK's token.
 */
package com.srs7B9.srsZKR.srsABv;

public class srs1tip {

    private final String operator;
    private final String opToken;
    private final String token;

    public srs1tip(String operator, String opToken, String token) {
        this.operator = operator;
        this.opToken = opToken;
        this.token = token;
    }

    /** The operator ("CMCC", "CUCC", "CTCC"). */
    public String srsq9mM4() {
        return operator;
    }

    /** The operator's token. */
    public String srsMrXE9() {
        return opToken;
    }

    /** The SDK's token. */
    public String srs80spT() {
        return token;
    }
}
