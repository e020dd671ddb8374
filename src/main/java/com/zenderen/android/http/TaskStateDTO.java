package com.zenderen.android.http;

/** The state of a task the server counts for the user (e.g. reading tasks): the notice and the progress. */
public class TaskStateDTO {
    /** The notice to show, may hold <em> marks. */
    public String message;
    /** How many steps the task has. */
    public String total;
    /** How many steps are done. */
    public String finishedCount;
    /** Whether the page shows the guide to the reward (e.g. exchanging energy) with the notice. */
    public Boolean needGuide;

    public String getMessage() {
        return message;
    }

    public String getTotal() {
        return total;
    }

    public String getFinishedCount() {
        return finishedCount;
    }
}
