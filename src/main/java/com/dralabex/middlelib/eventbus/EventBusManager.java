/*
 * Wraps the default greenrobot EventBus behind static calls and hands out new empty event objects
 * to post.
 */
package com.dralabex.middlelib.eventbus;

import com.dralabex.middlelib.eventbus.event.AgreePrivacyEvent;
import com.dralabex.middlelib.eventbus.event.HomeRefreshEvent;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Thin front for the default greenrobot EventBus. Registering twice, registering a class without
 * subscriber methods and unregistering an unknown subscriber are all ignored.
 */
public class EventBusManager {

    public static void register(Object subscriber) {
        // The isRegistered check comes first because greenrobot throws when a subscriber registers
        // twice.
        if (subscriber == null || EventBus.getDefault().isRegistered(subscriber)) return;
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    public static void unRegister(Object subscriber) {
        // Checking first keeps an unknown or null subscriber from reaching unregister.
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        // The delivery thread follows each subscriber's threadMode.
        EventBus.getDefault().post(event);
    }

    public static LoginSuccessEvent createLoginSuccessEvent() {
        return new LoginSuccessEvent();
    }

    public static HomeRefreshEvent createHomeRefreshEvent() {
        return new HomeRefreshEvent();
    }

    public static AgreePrivacyEvent createAgreePrivacyEvent() {
        return new AgreePrivacyEvent();
    }
}
