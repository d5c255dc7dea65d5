/*
 * A data holder whose field names match the server's JSON keys, so renaming a field stops it from
 * being filled by Gson. Each day holds its label and the list of activities for that day.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * One day of the brand calendar: the day label and the activities that start on it.
 */
public class ActivityBrandListEntity {

    private String day;
    /**
     * Null when the response has no activity_list key, so check it before iterating.
     */
    private List<ActivityBrandList> activity_list;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<ActivityBrandList> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityBrandList> activity_list) {
        this.activity_list = activity_list;
    }

    /**
     * One activity of the day, with every value kept as a String.
     */
    public static class ActivityBrandList {

        /**
         * The id is kept as text, so compare ids with equals, not as numbers.
         */
        private String id;
        private String activity_name;
        private String pic_url;
        /**
         * The count arrives as text; parse it before doing any arithmetic.
         */
        private String goods_count;
        /**
         * Times are "yyyy-MM-dd HH:mm:ss" Strings and are not parsed here.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(String goods_count) {
            this.goods_count = goods_count;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
