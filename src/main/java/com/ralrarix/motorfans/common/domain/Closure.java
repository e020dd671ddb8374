package com.ralrarix.motorfans.common.domain;

/** A callback with any arguments. */
public interface Closure {
    void invoke(Object... args);
}
