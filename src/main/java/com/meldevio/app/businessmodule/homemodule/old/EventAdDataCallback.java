/*
 * Callback interface that delivers seven string values together in one adData call.
 */
package com.meldevio.app.businessmodule.homemodule.old;

public interface EventAdDataCallback {

    void adData(String code_activity, String code_shuffling, String flower_pack, String free_shipping, String my_sheet, String flower_weather, String flower_element);
}
