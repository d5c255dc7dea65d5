/*
 * A plain bean for one entry of the found tab. Every field is a String with a getter/setter pair
 * that stores and returns the value unchanged, so a missing value stays null and nothing is parsed
 * or checked.
 */
package com.zenrivan.shop.entitys;

/**
 * Article, material or activity of the found tab, with every value kept as a String; the flags
 * is_stick and is_choice are "1"/"0".
 */
public class FoundEntity {

    private String id;
    /**
     * May be null; code that links to an activity from this entry must check it first.
     */
    private String activity_id;
    private String activity_prompt;
    private String title;
    private String contents;
    /**
     * A single cover URL String, kept apart from the joined pic_url list.
     */
    private String cover_img;
    /**
     * Several image URLs joined by ";".
     */
    private String pic_url;
    /**
     * A single URL String; a null or empty value means no video is attached, so check before
     * loading it.
     */
    private String video_url;
    private String username;
    private String head_pic;
    private String create_time;
    /**
     * The count is a String and must be parsed before it is incremented, for example
     * Integer.parseInt("4") + 1 gives 5.
     */
    private String follow_count;
    /**
     * Flags are Strings; compare them with "1".equals(value) so that a null value reads as false.
     */
    private String is_stick;
    private String is_choice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_prompt() {
        return activity_prompt;
    }

    public void setActivity_prompt(String activity_prompt) {
        this.activity_prompt = activity_prompt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getIs_stick() {
        return is_stick;
    }

    public void setIs_stick(String is_stick) {
        this.is_stick = is_stick;
    }

    public String getIs_choice() {
        return is_choice;
    }

    public void setIs_choice(String is_choice) {
        this.is_choice = is_choice;
    }
}
