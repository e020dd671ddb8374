package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * The handlers the app sets for the sign-in page's events (in OAuthPageEventCallback.initCallback);
 * an event without a handler is ignored.
 */
public class OAuthPageEventResultCallback {
    public PageOpenedCallback pageOpened;
    public PageClosedCallback pageClosed;
    public LoginBtnClickedCallback loginBtnClicked;
    public AgreementClickedCallback agreementClicked;
    public AgreementPageClosedCallback agreementPageClosed;
    public CusAgreement1ClickedCallback cusAgreement1Clicked;
    public CusAgreement2ClickedCallback cusAgreement2Clicked;
    public CusAgreement3ClickedCallback cusAgreement3Clicked;
    public CheckboxStatusChangedCallback checkboxStatusChanged;
}
