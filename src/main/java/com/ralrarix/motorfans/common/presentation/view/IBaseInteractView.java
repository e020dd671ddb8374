package com.ralrarix.motorfans.common.presentation.view;

/**
 * The screen side of a {@link com.ralrarix.motorfans.common.presentation.BasePresenter}.
 */
public interface IBaseInteractView {
}
