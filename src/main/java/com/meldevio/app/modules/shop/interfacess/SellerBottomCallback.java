/*
 * Callback that passes a single showFloating flag to its implementer.
 */
package com.meldevio.app.modules.shop.interfacess;

public interface SellerBottomCallback {
    void onState(boolean showFloating);
}
