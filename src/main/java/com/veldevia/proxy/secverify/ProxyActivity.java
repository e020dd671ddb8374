/*
 * Activity that adds nothing to onCreate; the instrumentation wrapper uses its class name as a
 * launch target.
 */
package com.veldevia.proxy.secverify;

import android.app.Activity;
import android.os.Bundle;

public class ProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
