/*
 * Holds one article: its author's name and avatar, its title and contents, its image list, and its
 * review and choice flags. Each value is a String behind plain getters and setters.
 */
package com.zenrivan.shop.entitys;

/**
 * Article posted by the user; status is "0"/"1"/"2" and is_choice is "1"/"0".
 */
public class MyArticleEntity {

    private String id;
    /**
     * parent_id is stored apart from id, and nothing here relates the two or checks that either is
     * set.
     */
    private String parent_id;
    private String title;
    private String contents;
    /**
     * Several image URLs joined by ";".
     */
    private String pic_url;
    private String username;
    private String head_pic;
    private String create_time;
    /**
     * Compare these values with equals, since a switch on a null String throws
     * NullPointerException.
     */
    private String status;
    /**
     * This is a String, not a boolean, so the check is "1".equals(getIs_choice()), which is false
     * for null.
     */
    private String is_choice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    /**
     * Returns the joined String; splitting "a;b" on ";" yields two URLs, and a null value needs a
     * check before the split.
     */
    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_choice() {
        return is_choice;
    }

    public void setIs_choice(String is_choice) {
        this.is_choice = is_choice;
    }
}
