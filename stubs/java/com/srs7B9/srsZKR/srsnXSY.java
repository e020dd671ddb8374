/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the
 * listener of the events of its sign-in page. The app registers one handler per event in
 * initCallback; the SDK calls them as the page opens, closes, and as the user taps in it.
 */
package com.srs7B9.srsZKR;

public abstract class srsnXSY {

    public abstract void initCallback(srsegCY eventRegistry);

    /** The page opened. */
    public interface srsEd2b {
        void handle();
    }

    /** The page closed. */
    public interface srsmqeu {
        void handle();
    }

    /** The sign-in button was tapped. */
    public interface srsijKk {
        void handle();
    }

    /** The operator's agreement was tapped. */
    public interface srsymMR {
        void handle();
    }

    /** The agreement's page closed. */
    public interface srs3Bck {
        void handle();
    }

    /** The app's first agreement was tapped. */
    public interface srsX3ne {
        void handle();
    }

    /** The app's second agreement was tapped. */
    public interface srsMaxs {
        void handle();
    }

    /** The app's third agreement was tapped. */
    public interface srsuFAs {
        void handle();
    }

    /** The agreement's checkbox changed. */
    public interface srsnXSY_2 {
        void handle(boolean checked);
    }

    /** The handlers the app registered, one per event. */
    public static class srsegCY {
        srsEd2b pageOpened;
        srsmqeu pageClosed;
        srsijKk loginButtonClicked;
        srsymMR agreementClicked;
        srs3Bck agreementPageClosed;
        srsX3ne cusAgreement1Clicked;
        srsMaxs cusAgreement2Clicked;
        srsuFAs cusAgreement3Clicked;
        srsnXSY_2 checkboxStatusChanged;

        public void srsq9mM4(srsEd2b handler) {
            pageOpened = handler;
        }

        public void srsq9mM4(srsmqeu handler) {
            pageClosed = handler;
        }

        public void srsq9mM4(srsijKk handler) {
            loginButtonClicked = handler;
        }

        public void srsq9mM4(srsymMR handler) {
            agreementClicked = handler;
        }

        public void srsq9mM4(srs3Bck handler) {
            agreementPageClosed = handler;
        }

        public void srsq9mM4(srsX3ne handler) {
            cusAgreement1Clicked = handler;
        }

        public void srsq9mM4(srsMaxs handler) {
            cusAgreement2Clicked = handler;
        }

        public void srsq9mM4(srsuFAs handler) {
            cusAgreement3Clicked = handler;
        }

        public void srsq9mM4(srsnXSY_2 handler) {
            checkboxStatusChanged = handler;
        }
    }
}
