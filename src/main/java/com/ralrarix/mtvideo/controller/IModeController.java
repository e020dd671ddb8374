/*
 * Declares four display mode switches: fit, full, landscape and portrait.
 */
package com.ralrarix.mtvideo.controller;

public interface IModeController {
    void asFit();

    void asFull();

    void asLandscape();

    void asPortrait();
}
