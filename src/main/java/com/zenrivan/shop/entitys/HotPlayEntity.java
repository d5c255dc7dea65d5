/*
 * Holds one hot-play entry as three String values plus a selection flag. The values sit behind
 * plain getters and setters, with no checks or logic between them.
 */
package com.zenrivan.shop.entitys;

/**
 * Material of the hot play list; select is client-side selection state.
 */
public class HotPlayEntity {

    private String id;
    private String pic_url;
    private String active_user;
    /**
     * Starts false on a new instance, so every entry is unselected until setSelect(true) is
     * called.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getActive_user() {
        return active_user;
    }

    public void setActive_user(String active_user) {
        this.active_user = active_user;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
