/*
 * Status codes for a diagnosis run, numbered 0 to 3: start, pending, success, failed.
 */
package com.netease.LDNetDiagnoService;

public @interface DiagnoStatus {

    int start = 0;
    int pending = 1;
    int success = 2;
    int failed = 3;
}
