/* Stand-in for the Sobot SDK's service address holder (com.sobot:sobotsdk, not served). */
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {
    private static String host;

    public static void setHost(String url) {
        host = url;
    }
}
