/*
 * Holds one activity's header as a plain bean that other code fills through the setters and reads
 * back through the getters. Most values are Strings, content is a list of nested ContentCls
 * picture holders, and totalTime is the only primitive. No method computes, parses or checks
 * anything: each setter stores its argument as given, so a null stays null and a later call
 * replaces the earlier value.
 */
package com.zenrivan.shop.entitys;

import java.util.List;

/**
 * Activity header, with every server value kept as a String; totalTime is the client-side countdown
 * in milliseconds, worked out from end_time.
 */
public class ActivityDataListEntity {

    /**
     * The id is a String, so compare ids with equals rather than ==, since two equal ids can be
     * different String objects.
     */
    private String id;
    private String activity_name;
    private String introduce;
    private String pic_url;
    /**
     * Several image URLs joined by ";".
     */
    private String photo_album;
    /**
     * Times are "yyyy-MM-dd HH:mm:ss" Strings and are not parsed here.
     */
    private String start_time;
    private String end_time;
    /**
     * The count is a String: parse it before doing arithmetic, and note that
     * Integer.parseInt("12") gives 12 while a null or "" throws NumberFormatException.
     */
    private String goods_count;
    private String is_appointment;
    private String activity_time;
    private String agent_price;
    private String announcement;
    /**
     * Null until setContent runs, so callers must check before iterating.
     */
    private List<ContentCls> content;
    /**
     * A primitive long, so it reads 0 until setTotalTime is called, not null like the String
     * fields.
     */
    private long totalTime;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPhoto_album() {
        return photo_album;
    }

    public void setPhoto_album(String photo_album) {
        this.photo_album = photo_album;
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

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(String is_appointment) {
        this.is_appointment = is_appointment;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getAgent_price() {
        return agent_price;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * entity.
     */
    public List<ContentCls> getContent() {
        return content;
    }

    public void setContent(List<ContentCls> content) {
        this.content = content;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * One picture of the activity content.
     */
    public static class ContentCls {

        /**
         * Null until set; the nested class holds no other state.
         */
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
