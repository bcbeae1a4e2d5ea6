package com.meldevio.app.modules.goods.beans;

/**
 * One line of the live room chat: who said it and what.
 */
public class ChatMsgBean {
    private String nickname;
    private String content;

    public ChatMsgBean(String nickname, String content) {
        this.nickname = nickname;
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
