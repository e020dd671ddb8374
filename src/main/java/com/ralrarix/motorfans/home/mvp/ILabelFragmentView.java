/*
 * The view side of a label tab: presenters use its Activity for navigation and call refreshFinish
 * when a refresh ends.
 */
package com.ralrarix.motorfans.home.mvp;

import android.app.Activity;

import com.zenderen.android.mvp.ICommonView;

public interface ILabelFragmentView extends ICommonView {

    Activity getAttachedActivity();

    void refreshFinish();
}
