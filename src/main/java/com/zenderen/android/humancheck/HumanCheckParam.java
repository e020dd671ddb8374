package com.zenderen.android.humancheck;

/** The answer of the human check page (a captcha): its result code and the ticket the server verifies. */
public class HumanCheckParam {
    /** 0 when the user passed the check. */
    public int ret;
    public String ticket;
    public String randstr;

    public boolean passed() {
        return ret == 0 && ticket != null && !ticket.isEmpty();
    }
}
