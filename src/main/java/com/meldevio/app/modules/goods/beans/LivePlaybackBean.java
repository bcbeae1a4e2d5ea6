/*
 * Models a finished live room for playback as plain beans: a streamer flag plus a room section and
 * a streamer section. Its RoomInfoBean shares the identity, time and status fields of the
 * live-detail room but adds a playback video URL and a playback count tip. It has no stream
 * addresses, IM block or statistics. None of these classes implement Serializable, so unlike
 * LiveDetailBean an instance cannot go through Java serialization as it stands.
 */
package com.meldevio.app.modules.goods.beans;

public class LivePlaybackBean {

    private RoomInfoBean room_info;
    private StreamerInfoBean streamer_info;
    /**
     * False unless set; read through isIs_streamer.
     */
    private boolean is_streamer;

    public boolean isIs_streamer() {
        return is_streamer;
    }

    public void setIs_streamer(boolean is_streamer) {
        this.is_streamer = is_streamer;
    }

    /**
     * Returns the stored room object itself, which is null until setRoom_info runs.
     */
    public RoomInfoBean getRoom_info() {
        return room_info;
    }

    public void setRoom_info(RoomInfoBean room_info) {
        this.room_info = room_info;
    }

    public StreamerInfoBean getStreamer_info() {
        return streamer_info;
    }

    public void setStreamer_info(StreamerInfoBean streamer_info) {
        this.streamer_info = streamer_info;
    }

    /**
     * A separate class from LiveDetailBean.RoomInfoBean, so values must be copied field by field
     * to move between them.
     */
    public static class RoomInfoBean {

        private String id;
        /**
         * customer_id sits on both the room and the streamer sections; nothing here keeps them
         * equal.
         */
        private String customer_id;
        private String title;
        private String cover_image;
        private String start_at;
        /**
         * Timestamps are strings stored beside the formatted times, with no parsing here.
         */
        private String start_at_timestamp;
        private String end_at;
        private String end_at_timestamp;
        /**
         * live_status and live_status_tip are plain strings; no allowed values are checked.
         */
        private String live_status;
        private String live_status_tip;
        /**
         * The count and its display tip are two strings kept apart; this bean does not format one
         * from the other.
         */
        private String playback_num;
        /**
         * Null until set; the only video address this room section holds.
         */
        private String playback_video_url;
        private String playback_num_tip;

        public String getPlayback_num_tip() {
            return playback_num_tip;
        }

        public void setPlayback_num_tip(String playback_num_tip) {
            this.playback_num_tip = playback_num_tip;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getStart_at() {
            return start_at;
        }

        public void setStart_at(String start_at) {
            this.start_at = start_at;
        }

        public String getStart_at_timestamp() {
            return start_at_timestamp;
        }

        public void setStart_at_timestamp(String start_at_timestamp) {
            this.start_at_timestamp = start_at_timestamp;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public String getEnd_at_timestamp() {
            return end_at_timestamp;
        }

        public void setEnd_at_timestamp(String end_at_timestamp) {
            this.end_at_timestamp = end_at_timestamp;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getLive_status_tip() {
            return live_status_tip;
        }

        public void setLive_status_tip(String live_status_tip) {
            this.live_status_tip = live_status_tip;
        }

        public String getPlayback_num() {
            return playback_num;
        }

        public void setPlayback_num(String playback_num) {
            this.playback_num = playback_num;
        }

        public String getPlayback_video_url() {
            return playback_video_url;
        }

        public void setPlayback_video_url(String playback_video_url) {
            this.playback_video_url = playback_video_url;
        }
    }

    /**
     * The same three fields as LiveDetailBean.StreamerInfoBean, but a distinct type that does not
     * implement Serializable.
     */
    public static class StreamerInfoBean {

        private String customer_id;
        private String nick_name;
        private String headimgurl;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
