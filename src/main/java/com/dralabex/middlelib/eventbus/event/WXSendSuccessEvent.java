package com.dralabex.middlelib.eventbus.event;

/**
 * A WeChat share finished successfully. Carries no fields.
 */
public class WXSendSuccessEvent {

}
