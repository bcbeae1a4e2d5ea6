/*
 * Callback that tells the owner the home search bar was tapped.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.top;

public interface HomeTopComponentListener {

    void homeTopToSearchClick();

}
