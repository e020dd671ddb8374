package com.ralrarix.motorfans.common.domain;

/** A callback with one argument of type T. */
public abstract class Closure2<T> {
    public abstract void invoke(T t);
}
