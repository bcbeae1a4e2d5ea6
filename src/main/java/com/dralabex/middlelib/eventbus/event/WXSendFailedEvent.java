package com.dralabex.middlelib.eventbus.event;

/**
 * A WeChat share failed. Carries no fields.
 */
public class WXSendFailedEvent {

}
