package com.ralrarix.motorfans.draft;

/** The drafts screen (DraftActivity) as its presenter sees it. */
public interface Contact {

    interface View {
        /** Asks whether to delete the draft. */
        void displayDeleteDialog(DraftEntity entity);

        /** Shows that a draft is being published. */
        void displaySendInfo();

        /** Takes the loading state off the list once the drafts are read. */
        void dismissStateView();
    }
}
