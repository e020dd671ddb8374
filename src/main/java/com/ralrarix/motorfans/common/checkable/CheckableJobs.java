package com.ralrarix.motorfans.common.checkable;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs checks before an action (signed in? phone bound?): start() asks each job in order; the
 * first one that fails handles it (e.g. opens the login) and stops the chain; when all pass the
 * OnAllCheckLegalListener runs the action. Each getInstance() is a new chain.
 */
public final class CheckableJobs {
    /** One check of the chain. */
    public interface CheckJob {
        /** Whether the action may go on; a failing job shows the user what to do. */
        boolean check();
    }

    /** The action to run once every check passed. */
    public interface OnAllCheckLegalListener {
        void onAllCheckLegal();
    }

    private final List<CheckJob> jobs = new ArrayList<>();
    private OnAllCheckLegalListener listener;

    private CheckableJobs() {
    }

    public static CheckableJobs getInstance() {
        return new CheckableJobs();
    }

    public CheckableJobs next(CheckJob job) {
        if (job != null) jobs.add(job);
        return this;
    }

    public CheckableJobs onAllCheckLegal(OnAllCheckLegalListener listener) {
        this.listener = listener;
        return this;
    }

    /** Runs the checks; true when all passed (and the action ran). */
    public boolean start() {
        for (CheckJob job : jobs) {
            if (!job.check()) return false;
        }
        if (listener != null) listener.onAllCheckLegal();
        return true;
    }
}
