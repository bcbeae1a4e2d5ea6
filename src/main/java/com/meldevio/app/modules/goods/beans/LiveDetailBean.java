/*
 * Models the detail of one live room as a tree of plain beans: a top-level streamer flag plus
 * room, streamer and viewer sections. RoomInfoBean carries the room's title, times, status, stream
 * addresses and display mode, and nests an IM block and a statistics block. Every class in the
 * tree implements Serializable, which lets a whole LiveDetailBean go through Java serialization,
 * since each non-transient field must itself be serializable or primitive. Accessors only read and
 * write fields, with no checks or defaults beyond Java's own.
 */
package com.meldevio.app.modules.goods.beans;

import java.io.Serializable;

public class LiveDetailBean implements Serializable {

    /**
     * False unless set, by Java's boolean field default; the getter is named isIs_streamer because
     * it is built from the field name.
     */
    private boolean is_streamer;
    /**
     * Null until set, so callers reading nested values must handle a missing section.
     */
    private RoomInfoBean room_info;
    private StreamerInfoBean streamer_info;
    private UserInfoBean user_info;

    public boolean isIs_streamer() {
        return is_streamer;
    }

    public void setIs_streamer(boolean is_streamer) {
        this.is_streamer = is_streamer;
    }

    /**
     * Returns the stored room object itself, so changes made through it alter this bean.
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

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Room section. Its String fields are null, and its primitive fields false or 0, until
     * assigned.
     */
    public static class RoomInfoBean implements Serializable{

        private ImUserInfoBean im_user_info;
        private boolean show_im_info;
        /**
         * id and customer_id are separate strings, the room's own id and a customer id; nothing
         * here ties the latter to streamer_info.
         */
        private String id;
        /**
         * background_img and cover_image hold strings only; loading the images is left to callers.
         */
        private String background_img;
        private String customer_id;
        private String title;
        private String cover_image;
        private String start_at;
        /**
         * Times come in two string forms, start_at and start_at_timestamp; nothing here converts
         * between them or parses either.
         */
        private String start_at_timestamp;
        private String end_at;
        private String end_at_timestamp;
        /**
         * The status and its tip text are separate strings that this bean keeps independently.
         */
        private String live_status;
        private String live_status_tip;
        /**
         * A string count, while StatisticDataBean keeps its own int playback_num; this code does
         * not link the two.
         */
        private String playback_num;
        /**
         * push_url and pull_url are stored as given, with no format checks.
         */
        private String push_url;
        private String pull_url;
        private String push_resolution;
        /**
         * An int that reads as 0 when never set.
         */
        private int screen_mode;
        /**
         * Null until set; getStatistic_data returns it as is.
         */
        private StatisticDataBean statistic_data;
        /**
         * A primitive boolean, so a value that was never set reads as false.
         */
        private boolean live_reserve_status;

        public int getScreen_mode() {
            return screen_mode;
        }

        public void setScreen_mode(int screen_mode) {
            this.screen_mode = screen_mode;
        }

        /**
         * push_resolution is a string, unlike screen_mode, and no parsing of it is done here.
         */
        public String getPush_resolution() {
            return push_resolution;
        }

        public void setPush_resolution(String push_resolution) {
            this.push_resolution = push_resolution;
        }

        /**
         * A primitive flag, false unless set, and independent of whether im_user_info is null.
         */
        public boolean isShow_im_info() {
            return show_im_info;
        }

        public void setShow_im_info(boolean show_im_info) {
            this.show_im_info = show_im_info;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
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

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }

        public ImUserInfoBean getIm_user_info() {
            return im_user_info;
        }

        public void setIm_user_info(ImUserInfoBean im_user_info) {
            this.im_user_info = im_user_info;
        }

        public boolean isLive_reserve_status() {
            return live_reserve_status;
        }

        public void setLive_reserve_status(boolean live_reserve_status) {
            this.live_reserve_status = live_reserve_status;
        }

        public StatisticDataBean getStatistic_data() {
            return statistic_data;
        }

        public void setStatistic_data(StatisticDataBean statistic_data) {
            this.statistic_data = statistic_data;
        }

        /**
         * IM details for the room: group id and name, user id and user sig, all strings.
         * show_im_info is a separate flag on the room, not on this class.
         */
        public static class ImUserInfoBean implements Serializable{

            private String im_group_id;
            private String im_user_id;
            private String im_user_sig;
            private String im_group_name;

            public String getIm_group_name() {
                return im_group_name;
            }

            public void setIm_group_name(String im_group_name) {
                this.im_group_name = im_group_name;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public String getIm_user_id() {
                return im_user_id;
            }

            public void setIm_user_id(String im_user_id) {
                this.im_user_id = im_user_id;
            }

            public String getIm_user_sig() {
                return im_user_sig;
            }

            public void setIm_user_sig(String im_user_sig) {
                this.im_user_sig = im_user_sig;
            }
        }
        /**
         * Statistics block whose five counters are ints, each 0 until set; the bean does not
         * relate them to one another.
         */
        public static class StatisticDataBean implements Serializable {

            /**
             * An int count, distinct from the room's String playback_num.
             */
            private int playback_num;
            private int multiple;
            /**
             * range_left and range_right are stored as a plain pair; nothing here checks that left
             * is not above right.
             */
            private int range_left;
            private int range_right;
            private int views_number;

            public int getPlayback_num() {
                return playback_num;
            }

            public void setPlayback_num(int playback_num) {
                this.playback_num = playback_num;
            }

            public int getMultiple() {
                return multiple;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public int getRange_left() {
                return range_left;
            }

            public void setRange_left(int range_left) {
                this.range_left = range_left;
            }

            public int getRange_right() {
                return range_right;
            }

            public void setRange_right(int range_right) {
                this.range_right = range_right;
            }

            public int getViews_number() {
                return views_number;
            }

            public void setViews_number(int views_number) {
                this.views_number = views_number;
            }
        }
    }

    /**
     * Streamer section: id, nickname and head image URL.
     */
    public static class StreamerInfoBean implements Serializable {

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

    /**
     * Viewer section with the same id and nickname fields as StreamerInfoBean but no image. It is
     * a separate class, so one cannot be passed as the other.
     */
    public static class UserInfoBean implements Serializable {

        private String customer_id;
        private String nick_name;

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
    }
}
