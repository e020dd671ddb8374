package com.ralrarix.motorfans.entity.energy;

import java.util.List;

/** The energy tasks of the energy page, with the text telling when the daily ones start again. */
public class EnergyTasksEntity {
    public List<MotorTask> tasks;
    public String refreshRule;

    /** One task: done {@code finished} of {@code required} times; status 0 to do, 1 reward ready, 2 taken. */
    public static class MotorTask {
        public String taskId;
        public String taskName;
        /** What the task's "go" button opens (a route or a link). */
        public String type;
        public int earn;
        public int finished;
        public int required;
        public int status;
        /** 1 newbie task, else a daily task. */
        public Integer category;

        /** Keeps the counts within the task: never below 0 nor above what is required. */
        public void correctData() {
            if (required < 0) required = 0;
            if (finished < 0) finished = 0;
            if (finished > required) finished = required;
        }
    }
}
