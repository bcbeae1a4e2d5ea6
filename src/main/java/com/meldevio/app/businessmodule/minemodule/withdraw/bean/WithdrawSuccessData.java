/*
 * Holds one text message, sh_message, read and written through a plain getter and setter.
 */
package com.meldevio.app.businessmodule.minemodule.withdraw.bean;

public class WithdrawSuccessData {
    private String sh_message;

    public String getSh_message() {
        return sh_message;
    }

    public void setSh_message(String sh_message) {
        this.sh_message = sh_message;
    }
}
