package com.zenderen.android.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Puts fragments into a container. */
public final class FragmentUtil {
    private FragmentUtil() {
    }

    /**
     * Makes the fragment of the class with the arguments and puts it in the container in place of
     * what was there; returns it. allowStateLoss commits even after the state was saved.
     */
    public static Fragment replaceFragment(FragmentManager manager, int containerId, Class<? extends Fragment> clazz,
                                           Bundle args, boolean allowStateLoss) {
        Fragment fragment;
        try {
            fragment = clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot make " + clazz, e);
        }
        if (args != null) fragment.setArguments(args);
        FragmentTransaction tx = manager.beginTransaction().replace(containerId, fragment, clazz.getName());
        if (allowStateLoss) tx.commitAllowingStateLoss();
        else tx.commit();
        return fragment;
    }

    /**
     * Hides the shown fragment and shows the target, adding it to the container (tagged with its
     * class name) the first time.
     */
    public static void switchFragmentByTag(FragmentManager manager, int containerId, Fragment from, Fragment to,
                                           boolean allowStateLoss) {
        if (to == null || from == to) return;
        FragmentTransaction tx = manager.beginTransaction();
        if (from != null) tx.hide(from);
        if (to.isAdded()) tx.show(to);
        else tx.add(containerId, to, to.getClass().getName());
        if (allowStateLoss) tx.commitAllowingStateLoss();
        else tx.commit();
    }
}
