/*
 * Maps the SIM operator code that TelephonyManager reports to an operator number, reading the
 * context from srsX3ne.srsMrXE9. A missing context, a missing TelephonyManager or an empty code
 * each end in 0.
 */
package com.veldevia.proxy.secverify.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.srs7B9.srsX3ne;

/** The operator of the device's SIM card, from its MCC+MNC. */
public class OperatorUtils {

    /**
     * Only the static method is used, so no instance is made.
     */
    private OperatorUtils() {
    }

    /** 1 China Mobile (CMCC), 2 China Unicom (CUCC), 3 China Telecom (CTCC), 0 none or another. */
    public static int getCellularOperatorType() {
        Context context = srsX3ne.srsMrXE9();
        if (context == null) return 0;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return 0;
        String operator = tm.getSimOperator();
        if (TextUtils.isEmpty(operator)) return 0;
        // Matching is on the whole string, e.g. "46001" gives 2 and "46003" gives 3, while any
        // code not listed, including a longer one, falls to 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
