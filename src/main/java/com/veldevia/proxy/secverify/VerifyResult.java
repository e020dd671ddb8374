package com.veldevia.proxy.secverify;

/**
 * The result of a one-key sign-in: the operator, the SDK's token and the operator's token, which
 * the app's server exchanges for the user's phone number (AccountApi.loginFirst).
 */
public class VerifyResult {
    private final String operator;
    private final String token;
    private final String opToken;

    public VerifyResult(String operator, String token, String opToken) {
        this.operator = operator;
        this.token = token;
        this.opToken = opToken;
    }

    public String getOperator() {
        return operator;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }
}
