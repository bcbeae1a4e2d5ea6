package com.dralabex.middlelib.eventbus.event;

/**
 * Asks the home page to reload its data (e.g. after login). Carries no fields.
 */
public class HomeRefreshEvent {

}
