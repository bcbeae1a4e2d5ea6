package com.meldevio.app.modules.goods.beans;

/**
 * Answer of booking a live room's start reminder; the screen only shows the answer's message.
 */
public class LiveReminderBean {
}
