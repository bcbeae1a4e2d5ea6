/*
 * Base class for the home timer tasks. It stores the bound view and fragment, returns the subclass
 * itself from binding, and gives an empty stop method.
 */
package com.meldevio.app.businessmodule.homemodule.presenter.timetask.base;

import com.dralabex.baselibrary.base.IBaseFragment;
import com.meldevio.app.businessmodule.homemodule.view.IHomeMainView;

public class HomeBaseTimerTask<T> {

    public HomeBaseTimerTask() {

    }

    private IBaseFragment iBaseFragment;
    private IHomeMainView iHomeMainView;

    /**
     * The cast to T is unchecked, so each subclass passes its own type as T, as
     * HomeSearchWordTimerTask does, to get itself back for chaining.
     */
    public T bindViewAndInteraction(IHomeMainView fragment, IBaseFragment mIBaseFragment) {
        iBaseFragment = mIBaseFragment;
        iHomeMainView = fragment;
        return (T) this;
    }

    public IBaseFragment getFragment() {
        return iBaseFragment;
    }

    public IHomeMainView getHomeMainView() {
        return iHomeMainView;
    }

    /**
     * Does nothing here; subclasses with pending work override it.
     */
    public void stopTimerTask() {

    }
}
