package com.dralabex.baselib.widget.empty;

public interface FCPageStateClickListener {

    /**
     * The error state of {@link FCPageStateView} was tapped.
     */
    void onClickPageStateErrorView();
}
