package com.meldevio.app.modules.main.beans;

/**
 * Bottom-bar badge counts (GET /v1/message/bottom_bar/number): items in the cart and unread messages.
 */
public class MessageNumberBean {
    private int cart_number;
    private int message_number;

    public int getCart_number() {
        return cart_number;
    }

    public int getMessage_number() {
        return message_number;
    }
}
