package com.ralrarix.motorfans.common.presentation;

import com.ralrarix.motorfans.common.presentation.view.IBaseInteractView;

/**
 * A presenter that follows its screen's life: bound to its view, started/stopped,
 * paused/resumed with the screen and destroyed with it.
 */
public interface BasePresenter {
    void start();

    void stop();

    void bindView(IBaseInteractView view);

    void pause();

    void resume();

    void destroy();
}
