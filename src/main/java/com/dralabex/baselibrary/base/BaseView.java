package com.dralabex.baselibrary.base;

/**
 * Marker for the views of the contracts built on {@link BasePresenter}.
 */
public interface BaseView {
}
