/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): the
 * marker of its classes that must keep their names.
 */
package com.srs7B9.srsABv.srsKU2;

public interface srsMaxs {
}
