/*
 * Callback contract that receives one or more clicked positions as varargs integers.
 */
package com.meldevio.app.modules.firstpager.fragments.interfaces;

public interface ItemClickListener {

    void onItemClick(Integer... position);
}
