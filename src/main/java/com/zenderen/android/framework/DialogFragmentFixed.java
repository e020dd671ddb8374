package com.zenderen.android.framework;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A DialogFragment that can be shown and dismissed after the activity saved its state (the plain
 * one throws then): both commit allowing state loss, and a second show of an added one is ignored.
 */
public class DialogFragmentFixed extends DialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded() || manager.isDestroyed()) return;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() == null) return;
        dismissAllowingStateLoss();
    }
}
