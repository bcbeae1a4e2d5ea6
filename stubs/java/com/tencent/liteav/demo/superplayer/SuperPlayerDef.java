/* Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.superplayer, never published): the player's types. */
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW, FLOAT
    }
}
