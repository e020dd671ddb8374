/*
 * A single-method callback for anything that can be told to reload its content.
 */
package com.ralrarix.motorfans.home.jsi;

public interface RefreshBridge {
    void refresh();
}
