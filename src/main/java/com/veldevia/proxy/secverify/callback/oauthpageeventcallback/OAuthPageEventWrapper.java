/*
 * Copies each page-event handler out of an OAuthPageEventResultCallback into final fields when
 * constructed, so handlers the app assigns to that callback afterwards do not reach this wrapper.
 * A handler the app left null stays null here, and the event it stands for then has no handler.
 */
package com.veldevia.proxy.secverify.callback.oauthpageeventcallback;

/**
 * The page-event handlers as they were when the app registered them: SecVerifyWrapper forwards the
 * SDK's page events to them.
 */
public class OAuthPageEventWrapper {
    public final PageOpenedCallback pageOpened;
    public final PageClosedCallback pageclosed;
    public final LoginBtnClickedCallback loginBtnClicked;
    public final AgreementClickedCallback agreementClicked;
    public final AgreementPageClosedCallback agreementPageClosed;
    public final CusAgreement1ClickedCallback cusAgreement1Clicked;
    public final CusAgreement2ClickedCallback cusAgreement2Clicked;
    public final CusAgreement3ClickedCallback cusAgreement3Clicked;
    public final CheckboxStatusChangedCallback checkboxStatusChanged;

    /**
     * callback must not be null, since every field is read from it.
     */
    public OAuthPageEventWrapper(OAuthPageEventResultCallback callback) {
        pageOpened = callback.pageOpened;
        // The lower-case field pageclosed takes the callback's pageClosed handler.
        pageclosed = callback.pageClosed;
        loginBtnClicked = callback.loginBtnClicked;
        agreementClicked = callback.agreementClicked;
        agreementPageClosed = callback.agreementPageClosed;
        cusAgreement1Clicked = callback.cusAgreement1Clicked;
        cusAgreement2Clicked = callback.cusAgreement2Clicked;
        cusAgreement3Clicked = callback.cusAgreement3Clicked;
        checkboxStatusChanged = callback.checkboxStatusChanged;
    }
}
