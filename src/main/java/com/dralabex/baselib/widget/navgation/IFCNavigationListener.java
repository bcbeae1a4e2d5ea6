package com.dralabex.baselib.widget.navgation;

public interface IFCNavigationListener {

    /**
     * @param index 0 the back (left) button, 1 the right button
     */
    void onNavigationClickListen(int index);
}
