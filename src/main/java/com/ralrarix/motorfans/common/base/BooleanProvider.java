package com.ralrarix.motorfans.common.base;

import java.util.Observable;

/** Holds a boolean that may change later; observers are told of each new value. */
public class BooleanProvider extends Observable {
    private boolean value;

    public BooleanProvider() {
        this.value = false;
    }

    public BooleanProvider(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    /** Sets the value and tells the observers. */
    public void setValue(boolean value) {
        this.value = value;
        setChanged();
        notifyObservers(value);
    }
}
