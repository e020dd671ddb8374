// Stand-in for the old Android support library's ViewCompat (android.support.v4), which the
// hellocharts library (1.5.8, built before AndroidX) calls; it forwards to the platform View.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
