package com.ralrarix.motorfans.common.base;

import java.util.Observable;

/** Holds a String that may change later; observers are told of each new value. */
public class StringProvider extends Observable {
    private String value;

    public StringProvider() {
        this.value = null;
    }

    public StringProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Sets the value and tells the observers. */
    public void setValue(String value) {
        this.value = value;
        setChanged();
        notifyObservers(value);
    }
}
