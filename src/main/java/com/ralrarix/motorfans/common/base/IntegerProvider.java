package com.ralrarix.motorfans.common.base;

import java.util.Observable;

/** Holds a int that may change later; observers are told of each new value. */
public class IntegerProvider extends Observable {
    private int value;

    public IntegerProvider() {
        this.value = 0;
    }

    public IntegerProvider(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Sets the value and tells the observers. */
    public void setValue(int value) {
        this.value = value;
        setChanged();
        notifyObservers(value);
    }
}
