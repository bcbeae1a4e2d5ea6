package com.dralabex.middlelib.eventbus.event;

/**
 * Posted once the user has agreed to the privacy terms; gates the SDK set-up. Carries no fields.
 */
public class AgreePrivacyEvent {

}
