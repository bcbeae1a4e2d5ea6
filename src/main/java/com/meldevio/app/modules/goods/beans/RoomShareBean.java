/*
 * Holds the data for sharing a live room as two nested groups, a ShareInfo for the card and a
 * RoomInfo for the room, and both use the same Person shape for the inviter and the streamer.
 * Every class here exposes getters only, so a caller can read what was filled in but cannot change
 * it through these types.
 */
package com.meldevio.app.modules.goods.beans;

/**
 * What sharing a live room needs: the share card (link, texts, mini-program image, inviter) and
 * the room (title, cover, state, streamer).
 */
public class RoomShareBean {
    private ShareInfo share_info;
    private RoomInfo room_info;

    public ShareInfo getShare_info() {
        return share_info;
    }

    public RoomInfo getRoom_info() {
        return room_info;
    }

    public static class ShareInfo {
        private String title;
        private String subtitle;
        private String url;
        private String inviter_desc;
        private String mini_program_image;
        private String mini_program_share_content;
        /**
         * Person is reused here and in RoomInfo.streamer_info, and any of these references stays
         * null when its object was never filled.
         */
        private Person inviter;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getUrl() {
            return url;
        }

        public String getInviter_desc() {
            return inviter_desc;
        }

        public String getMini_program_image() {
            return mini_program_image;
        }

        public String getMini_program_share_content() {
            return mini_program_share_content;
        }

        public Person getInviter() {
            return inviter;
        }
    }

    /**
     * live_status: 0 live, 1 preview, 2 playback.
     */
    public static class RoomInfo {
        private String title;
        private String cover_image;
        /**
         * As an int it defaults to 0 when never set, and 0 reads as live under the codes above, so
         * a missing status looks the same as a live one.
         */
        private int live_status;
        private Person streamer_info;

        public String getTitle() {
            return title;
        }

        public String getCover_image() {
            return cover_image;
        }

        public int getLive_status() {
            return live_status;
        }

        public Person getStreamer_info() {
            return streamer_info;
        }
    }

    public static class Person {
        private String nick_name;
        private String headimgurl;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
