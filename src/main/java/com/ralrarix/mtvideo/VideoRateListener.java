/*
 * Callbacks to show a rate view and report the rate value the user clicked.
 */
package com.ralrarix.mtvideo;

public interface VideoRateListener {
    void showRateView();
    void  onRateClick(float rate);
}
