/* Stand-in for the Sobot SDK's link-click listener (com.sobot:sobotsdk, not served): links tapped in a chat message. */
package com.sobot.chat.listener;

public interface HyperlinkListener {
    void onUrlClick(String url);

    void onEmailClick(String email);

    void onPhoneClick(String phone);
}
