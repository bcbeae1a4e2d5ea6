/*
 * Holds two values reported when a live stream closes, its duration and its playback count, both
 * kept as strings with plain getters and setters.
 */
package com.meldevio.app.modules.goods.beans;

public class CloseLiveBean {

    private String live_duration;
    private String playback_num;

    public String getLive_duration() {
        return live_duration;
    }

    public void setLive_duration(String live_duration) {
        this.live_duration = live_duration;
    }

    public String getPlayback_num() {
        return playback_num;
    }

    public void setPlayback_num(String playback_num) {
        this.playback_num = playback_num;
    }
}
