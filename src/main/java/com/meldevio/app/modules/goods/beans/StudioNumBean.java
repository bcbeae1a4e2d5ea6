/*
 * Holds a live room's statistics response: the room id plus a nested StatisticData with a playback
 * count, a multiple, left and right range bounds and a view count. In the sample the range is 6 to
 * 10 with 8 views. Nothing here checks that range_left is at most range_right or that the views
 * fall inside the range; the values are only stored.
 */
package com.meldevio.app.modules.goods.beans;

public class StudioNumBean {

    /**
     * statistic_data : {"playback_num":"0","multiple":1,"range_left":6,"range_right":10,"views_number":8}
     * room_id : 17563
     */

    private StatisticData statistic_data;
    private String room_id;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public StatisticData getStatistic_data() {
        return statistic_data;
    }

    public void setStatistic_data(StatisticData statistic_data) {
        this.statistic_data = statistic_data;
    }

    public static class StatisticData {
        /**
         * playback_num : 0
         * multiple : 1
         * range_left : 6
         * range_right : 10
         * views_number : 8
         */

        private String playback_num;
        /**
         * These four are primitive ints while playback_num is a String, so each reads 0 when its
         * key is missing, and a missing value cannot be told apart from a real 0.
         */
        private int multiple;
        private int range_left;
        private int range_right;
        private int views_number;

        public String getPlayback_num() {
            return playback_num;
        }

        public void setPlayback_num(String playback_num) {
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
