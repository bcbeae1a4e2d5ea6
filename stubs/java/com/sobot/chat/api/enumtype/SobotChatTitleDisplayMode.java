/* Stand-in for the Sobot SDK's chat title mode (com.sobot:sobotsdk, not served). */
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    Default
}
