package com.zenderen.android.util;

/** Makes its object once, on the first get(), and hands out that one afterwards. */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T t = instance;
        if (t == null) {
            synchronized (this) {
                t = instance;
                if (t == null) {
                    t = create();
                    instance = t;
                }
            }
        }
        return t;
    }
}
