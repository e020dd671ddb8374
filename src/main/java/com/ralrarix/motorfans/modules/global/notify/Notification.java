package com.ralrarix.motorfans.modules.global.notify;

/** A notice a page shows over its content (a task's progress, a human check). */
public abstract class Notification {
    /** Shows the notice. */
    public abstract void display();

    /** Takes the notice away; the default does nothing. */
    public void cancel() {
    }

    /** Brings the notice above others shown after it; the default does nothing. */
    public void highLayer() {
    }
}
