package com.dralabex.middlelib.eventbus.event;

/**
 * Posted after a login, bind or live login completes. Carries no fields.
 */
public class LoginSuccessEvent {

}
