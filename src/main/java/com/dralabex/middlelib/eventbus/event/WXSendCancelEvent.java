package com.dralabex.middlelib.eventbus.event;

/**
 * A WeChat share was cancelled by the user. Carries no fields.
 */
public class WXSendCancelEvent {

}
